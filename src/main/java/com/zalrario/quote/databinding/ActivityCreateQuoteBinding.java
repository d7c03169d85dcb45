/*
 * Declares typed view handles for the activity_create_quote layout, plus static entry points that
 * inflate the layout or attach a binding to an existing view. Each public final field holds one
 * view from the layout and is set once by the protected constructor, which a concrete subclass
 * calls with views it has already located. The inflate overloads hand the layout id to
 * DataBindingUtil.inflate, and the bind overloads go through ViewDataBinding.bind; both cast the
 * result to this type. Overloads without a DataBindingComponent forward to the ones that take one,
 * passing DataBindingUtil.getDefaultComponent().
 */
package com.zalrario.quote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.zalrario.quote.R;
import com.zalrario.quote.customview.CustomTextView;

/**
 * Abstract, so an instance comes from the static factories or from a subclass constructor; callers
 * read views through the fields instead of looking them up on the root.
 */
public abstract class ActivityCreateQuoteBinding extends ViewDataBinding {
    /**
     * Field names follow the case of the layout's view ids, so TextShadow and TextStroke start
     * with a capital letter unlike the other handles.
     */
    @NonNull
    public final LinearLayout TextShadow;
    @NonNull
    public final LinearLayout TextStroke;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final RelativeLayout addQuoteLay;
    @NonNull
    public final RelativeLayout bottom;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBlur;
    @NonNull
    public final ImageView ivCenter;
    @NonNull
    public final ImageView ivCenterBottom;
    @NonNull
    public final ImageView ivCenterTop;
    /**
     * Typed as AppCompatImageView rather than ImageView, matching the cast applied when
     * ActivityCreateQuoteBindingImpl passes this view in.
     */
    @NonNull
    public final AppCompatImageView ivColor;
    @NonNull
    public final ImageView ivColorShadow;
    @NonNull
    public final ImageView ivColorStroke;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivFrame;
    @NonNull
    public final ImageView ivGallery;
    @NonNull
    public final ImageView ivLeftBottom;
    @NonNull
    public final ImageView ivLeftTop;
    @NonNull
    public final ImageView ivRightBottom;
    @NonNull
    public final ImageView ivRightTop;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final ImageView ivSticker;
    @NonNull
    public final ImageView ivText;
    @NonNull
    public final ImageView ivTextAdd;
    @NonNull
    public final ImageView ivTextAlignment;
    @NonNull
    public final ImageView ivTextClose;
    @NonNull
    public final ImageView ivTextColor;
    @NonNull
    public final ImageView ivTextFont;
    @NonNull
    public final ImageView ivTextShadow;
    @NonNull
    public final ImageView ivTextStroke;
    @NonNull
    public final ImageView ivTexture;
    @NonNull
    public final LinearLayout layAlignment;
    @NonNull
    public final LinearLayout layBackground;
    @NonNull
    public final LinearLayout layBackgrounds;
    @NonNull
    public final LinearLayout layClose;
    @NonNull
    public final LinearLayout layFrame;
    @NonNull
    public final LinearLayout layGallery;
    @NonNull
    public final LinearLayout laySticker;
    @NonNull
    public final LinearLayout layText;
    @NonNull
    public final LinearLayout layTextAdd;
    @NonNull
    public final LinearLayout layTextAlignment;
    @NonNull
    public final LinearLayout layTextColor;
    @NonNull
    public final LinearLayout layTextFont;
    @NonNull
    public final LinearLayout layTextShadow;
    @NonNull
    public final LinearLayout layTextStroke;
    @NonNull
    public final RelativeLayout laylist;
    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final LinearLayout layoutText;
    /**
     * This class sets no adapter or layout manager on any of the five RecyclerView handles; it
     * only exposes them.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewColor;
    @NonNull
    public final RecyclerView recyclerViewFont;
    @NonNull
    public final RecyclerView recyclerViewFrame;
    @NonNull
    public final RecyclerView recyclerViewSticker;
    /**
     * Only the SeekBar reference is held; this class applies no range, progress or listener to
     * either seek bar.
     */
    @NonNull
    public final SeekBar seekShadowWidth;
    @NonNull
    public final SeekBar seekStrokeWidth;
    /**
     * The binding holds these CustomTextView references without calling any of their methods.
     */
    @NonNull
    public final CustomTextView tvFrame;
    @NonNull
    public final CustomTextView tvSticker;
    @NonNull
    public final CustomTextView tvTextAlignment;
    @NonNull
    public final CustomTextView tvTextColor;
    @NonNull
    public final CustomTextView tvTextFont;
    @NonNull
    public final CustomTextView tvTextShadow;
    @NonNull
    public final CustomTextView tvTextStroke;
    @NonNull
    public final CustomTextView tvTexture;
    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Arguments are positional and must arrive in exactly this order: many neighbouring parameters
     * share a type (ImageView, LinearLayout, CustomTextView), so swapping two would still compile
     * but wire the wrong view to a field. The int l is forwarded to ViewDataBinding as its count
     * of locally observed fields.
     */
    protected ActivityCreateQuoteBinding(DataBindingComponent _bindingComponent, View _root,
                                         int l, LinearLayout TextShadow, LinearLayout Textstroke, LinearLayout adlayout,
                                         RelativeLayout addquotelay, RelativeLayout bottom, RelativeLayout header,
                                         ImageView ivback, ImageView ivblur, ImageView ivcenter, ImageView ivcenterbottom,
                                         ImageView ivcentertop, AppCompatImageView ivcolor, ImageView ivcolorshadow,
                                         ImageView ivcolorstroke, ImageView ivdelete, ImageView ivframe,
                                         ImageView ivgallery, ImageView ivleftbottom, ImageView ivlefttop,
                                         ImageView ivrightbottom, ImageView ivrighttop, ImageView ivsave,
                                         ImageView ivsticker, ImageView ivtext, ImageView ivtextadd,
                                         ImageView ivtextalignment, ImageView ivtextclose, ImageView ivtextcolor,
                                         ImageView ivtextfont, ImageView ivtextshadow, ImageView ivtextstroke,
                                         ImageView ivtexture, LinearLayout layalignment, LinearLayout laybackground,
                                         LinearLayout laybackgrounds, LinearLayout layclose, LinearLayout layframe,
                                         LinearLayout laygallery, LinearLayout laysticker, LinearLayout laytext,
                                         LinearLayout laytextadd, LinearLayout laytextalignment,
                                         LinearLayout laytextcolor, LinearLayout laytextfont, LinearLayout laytextshadow,
                                         LinearLayout laytextstroke, RelativeLayout laylist, LinearLayout laymain,
                                         LinearLayout layouttext, RecyclerView recyclerview, RecyclerView recyclerviewcolor,
                                         RecyclerView recyclerviewfont, RecyclerView recyclerviewframe,
                                         RecyclerView recyclerviewsticker, SeekBar seekshadowwidth,
                                         SeekBar seekstrokewidth, CustomTextView tvframe, CustomTextView tvsticker,
                                         CustomTextView tvtextalignment, CustomTextView tvtextcolor,
                                         CustomTextView tvtextfont, CustomTextView tvtextshadow,
                                         CustomTextView tvtextstroke, CustomTextView tvtexture, CustomTextView tvtitle) {
        // ViewDataBinding keeps the component and root view; ActivityCreateQuoteBindingImpl passes
        // 0 for l, so no observable fields are tracked.
        super(_bindingComponent, _root, l);
        this.TextShadow = TextShadow;
        // Parameter and field casing differ here (Textstroke into TextStroke); the assignment
        // relies on position, not on the name.
        this.TextStroke = Textstroke;
        this.adLayout = adlayout;
        this.addQuoteLay = addquotelay;
        this.bottom = bottom;
        this.header = header;
        this.ivBack = ivback;
        this.ivBlur = ivblur;
        this.ivCenter = ivcenter;
        this.ivCenterBottom = ivcenterbottom;
        this.ivCenterTop = ivcentertop;
        this.ivColor = ivcolor;
        this.ivColorShadow = ivcolorshadow;
        this.ivColorStroke = ivcolorstroke;
        this.ivDelete = ivdelete;
        this.ivFrame = ivframe;
        this.ivGallery = ivgallery;
        this.ivLeftBottom = ivleftbottom;
        this.ivLeftTop = ivlefttop;
        this.ivRightBottom = ivrightbottom;
        this.ivRightTop = ivrighttop;
        this.ivSave = ivsave;
        this.ivSticker = ivsticker;
        this.ivText = ivtext;
        this.ivTextAdd = ivtextadd;
        this.ivTextAlignment = ivtextalignment;
        this.ivTextClose = ivtextclose;
        this.ivTextColor = ivtextcolor;
        this.ivTextFont = ivtextfont;
        this.ivTextShadow = ivtextshadow;
        this.ivTextStroke = ivtextstroke;
        this.ivTexture = ivtexture;
        this.layAlignment = layalignment;
        this.layBackground = laybackground;
        this.layBackgrounds = laybackgrounds;
        this.layClose = layclose;
        this.layFrame = layframe;
        this.layGallery = laygallery;
        this.laySticker = laysticker;
        this.layText = laytext;
        this.layTextAdd = laytextadd;
        this.layTextAlignment = laytextalignment;
        this.layTextColor = laytextcolor;
        this.layTextFont = laytextfont;
        this.layTextShadow = laytextshadow;
        this.layTextStroke = laytextstroke;
        this.laylist = laylist;
        // laymain fills layoutMain, one of the places where parameter and field names differ
        // beyond letter case.
        this.layoutMain = laymain;
        this.layoutText = layouttext;
        this.recyclerView = recyclerview;
        this.recyclerViewColor = recyclerviewcolor;
        this.recyclerViewFont = recyclerviewfont;
        this.recyclerViewFrame = recyclerviewframe;
        this.recyclerViewSticker = recyclerviewsticker;
        this.seekShadowWidth = seekshadowwidth;
        this.seekStrokeWidth = seekstrokewidth;
        this.tvFrame = tvframe;
        this.tvSticker = tvsticker;
        this.tvTextAlignment = tvtextalignment;
        this.tvTextColor = tvtextcolor;
        this.tvTextFont = tvtextfont;
        this.tvTextShadow = tvtextshadow;
        this.tvTextStroke = tvtextstroke;
        this.tvTexture = tvtexture;
        this.tvTitle = tvtitle;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters for the new view's top element.
     */
    @NonNull
    public static ActivityCreateQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so a custom component is only applied through
        // the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // The cast is unchecked at compile time; the binding DataBindingUtil returns for
        // R.layout.activity_create_quote must be a subtype of this class or a ClassCastException
        // is thrown.
        return (ActivityCreateQuoteBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_quote, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the new view is detached and the XML root's layout parameters
     * are not resolved against any container.
     */
    @NonNull
    public static ActivityCreateQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false here is what makes the parent-less overloads return a detached
        // view; adding it to a hierarchy is left to the caller.
        return (ActivityCreateQuoteBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_quote, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated from this layout instead of inflating a new one.
     */
    public static ActivityCreateQuoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateQuoteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id to ViewDataBinding.bind so the library knows which layout the view
        // came from.
        return (ActivityCreateQuoteBinding) bind(bindingComponent, view, R.layout.activity_create_quote);
    }
}
