/*
 * Supplies the concrete binding for activity_create_quote: it locates every view with an id once,
 * hands them to the parent constructor, then runs a binding pass that sets no view. The static
 * sViewsWithIds table gives each view id a slot in the Object array that mapBindings fills from
 * the root; the private constructor reads those slots by index and casts them, with slot 0 holding
 * the root RelativeLayout. The dirty-flag long, which starts with all bits set, is the only
 * mutable state, and invalidateAll, hasPendingBindings and executeBindings each access it inside
 * synchronized(this).
 */
package com.zalrario.quote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.zalrario.quote.R;
import com.zalrario.quote.customview.CustomTextView;

public class ActivityCreateQuoteBindingImpl extends ActivityCreateQuoteBinding  {

    /**
     * Null because no layouts are included, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; the root view is not listed and ends up
     * in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 65 are each used once with no gaps, so the array built by mapBindings needs
        // 66 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivDelete, 4);
        sViewsWithIds.put(R.id.ivSave, 5);
        sViewsWithIds.put(R.id.ivBlur, 6);
        sViewsWithIds.put(R.id.addQuoteLay, 7);
        sViewsWithIds.put(R.id.laylist, 8);
        sViewsWithIds.put(R.id.layBackgrounds, 9);
        sViewsWithIds.put(R.id.ivColor, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.recyclerViewFont, 12);
        sViewsWithIds.put(R.id.recyclerViewFrame, 13);
        sViewsWithIds.put(R.id.recyclerViewColor, 14);
        sViewsWithIds.put(R.id.recyclerViewSticker, 15);
        // Example: R.id.TextStroke goes to slot 16, which the private constructor passes as its
        // second view argument and the parent stores in TextStroke.
        sViewsWithIds.put(R.id.TextStroke, 16);
        sViewsWithIds.put(R.id.seekStrokeWidth, 17);
        sViewsWithIds.put(R.id.ivColorStroke, 18);
        sViewsWithIds.put(R.id.TextShadow, 19);
        sViewsWithIds.put(R.id.seekShadowWidth, 20);
        sViewsWithIds.put(R.id.ivColorShadow, 21);
        sViewsWithIds.put(R.id.layAlignment, 22);
        sViewsWithIds.put(R.id.ivLeftTop, 23);
        sViewsWithIds.put(R.id.ivCenterTop, 24);
        sViewsWithIds.put(R.id.ivRightTop, 25);
        sViewsWithIds.put(R.id.ivCenter, 26);
        sViewsWithIds.put(R.id.ivLeftBottom, 27);
        sViewsWithIds.put(R.id.ivCenterBottom, 28);
        sViewsWithIds.put(R.id.ivRightBottom, 29);
        sViewsWithIds.put(R.id.bottom, 30);
        sViewsWithIds.put(R.id.layoutMain, 31);
        sViewsWithIds.put(R.id.layGallery, 32);
        sViewsWithIds.put(R.id.ivGallery, 33);
        sViewsWithIds.put(R.id.layBackground, 34);
        sViewsWithIds.put(R.id.ivTexture, 35);
        sViewsWithIds.put(R.id.tvTexture, 36);
        sViewsWithIds.put(R.id.layText, 37);
        sViewsWithIds.put(R.id.ivText, 38);
        sViewsWithIds.put(R.id.laySticker, 39);
        sViewsWithIds.put(R.id.ivSticker, 40);
        sViewsWithIds.put(R.id.tvSticker, 41);
        sViewsWithIds.put(R.id.layFrame, 42);
        sViewsWithIds.put(R.id.ivFrame, 43);
        sViewsWithIds.put(R.id.tvFrame, 44);
        sViewsWithIds.put(R.id.layoutText, 45);
        sViewsWithIds.put(R.id.layClose, 46);
        sViewsWithIds.put(R.id.ivTextClose, 47);
        sViewsWithIds.put(R.id.layTextAdd, 48);
        sViewsWithIds.put(R.id.ivTextAdd, 49);
        sViewsWithIds.put(R.id.layTextFont, 50);
        sViewsWithIds.put(R.id.ivTextFont, 51);
        sViewsWithIds.put(R.id.tvTextFont, 52);
        sViewsWithIds.put(R.id.layTextColor, 53);
        sViewsWithIds.put(R.id.ivTextColor, 54);
        sViewsWithIds.put(R.id.tvTextColor, 55);
        sViewsWithIds.put(R.id.layTextStroke, 56);
        sViewsWithIds.put(R.id.ivTextStroke, 57);
        sViewsWithIds.put(R.id.tvTextStroke, 58);
        sViewsWithIds.put(R.id.layTextShadow, 59);
        sViewsWithIds.put(R.id.ivTextShadow, 60);
        sViewsWithIds.put(R.id.tvTextShadow, 61);
        sViewsWithIds.put(R.id.layTextAlignment, 62);
        sViewsWithIds.put(R.id.ivTextAlignment, 63);
        sViewsWithIds.put(R.id.tvTextAlignment, 64);
        sViewsWithIds.put(R.id.adLayout, 65);
    }
    /**
     * Root RelativeLayout taken from slot 0; kept here because the parent class has no field for
     * it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * 66 is the slot count, one past the highest index (65) in sViewsWithIds.
     */
    public ActivityCreateQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast follows the parent's parameter order: the first view argument is bindings[19]
     * because R.id.TextShadow maps to slot 19, and the last is bindings[2] for tvTitle. A view of
     * another type in a slot throws ClassCastException during construction.
     */
    private ActivityCreateQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[65]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[30]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[26]
            , (ImageView) bindings[28]
            , (ImageView) bindings[24]
            , (AppCompatImageView) bindings[10]
            , (ImageView) bindings[21]
            , (ImageView) bindings[18]
            , (ImageView) bindings[4]
            , (ImageView) bindings[43]
            , (ImageView) bindings[33]
            , (ImageView) bindings[27]
            , (ImageView) bindings[23]
            , (ImageView) bindings[29]
            , (ImageView) bindings[25]
            , (ImageView) bindings[5]
            , (ImageView) bindings[40]
            , (ImageView) bindings[38]
            , (ImageView) bindings[49]
            , (ImageView) bindings[63]
            , (ImageView) bindings[47]
            , (ImageView) bindings[54]
            , (ImageView) bindings[51]
            , (ImageView) bindings[60]
            , (ImageView) bindings[57]
            , (ImageView) bindings[35]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[46]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[48]
            , (LinearLayout) bindings[62]
            , (LinearLayout) bindings[53]
            , (LinearLayout) bindings[50]
            , (LinearLayout) bindings[59]
            , (LinearLayout) bindings[56]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[45]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[15]
            , (SeekBar) bindings[20]
            , (SeekBar) bindings[17]
            , (CustomTextView) bindings[44]
            , (CustomTextView) bindings[41]
            , (CustomTextView) bindings[64]
            , (CustomTextView) bindings[55]
            , (CustomTextView) bindings[52]
            , (CustomTextView) bindings[61]
            , (CustomTextView) bindings[58]
            , (CustomTextView) bindings[36]
            , (CustomTextView) bindings[2]
            );
        // Clears the root view's tag, then setRootTag attaches this binding to the root.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be fetched from the view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass before the constructor
        // returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this replaces the all-ones starting value
                // with the single bit 1.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately, so the flag
        // stays set until that pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings sets the flags to zero, and true again
        // after each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores variableId and variable, stores nothing, and returns true for any input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only reads the flags and sets them to zero under the lock; no view is updated, so
        // its sole effect is to clear the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
