/*
 * Locates the views of activity_spin for ActivitySpinBinding. mapBindings fills an eight-slot
 * array: one slot for the root and one for each id. The private constructor casts each slot to its
 * view type and passes them in the base constructor's parameter order. It then marks the root as
 * owning this binding.
 */
package com.zalrario.quote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrario.quote.R;

/**
 * Concrete binding for activity_spin. It only locates views, since the layout binds no
 * variables.
 */
public class ActivitySpinBindingImpl extends ActivitySpinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its tag.
        sViewsWithIds = new SparseIntArray();
        // Each slot here is read back by index below. For example, tvCoins maps to 2 and reaches
        // the base class as bindings[2] cast to TextView.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvCoins, 2);
        sViewsWithIds.put(R.id.spinView, 3);
        sViewsWithIds.put(R.id.spinArrow, 4);
        sViewsWithIds.put(R.id.tvSpinCount, 5);
        sViewsWithIds.put(R.id.addCount, 6);
        sViewsWithIds.put(R.id.adLayout, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySpinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySpinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that does not match the view the layout actually holds throws ClassCastException
        // here, while the binding is being built.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
