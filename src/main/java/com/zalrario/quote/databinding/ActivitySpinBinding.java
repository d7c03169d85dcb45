/*
 * Holds typed, final references to the seven views of activity_spin that have an id. A subclass
 * that has already located the views sets them once in the constructor.
 */
package com.zalrario.quote.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Typed references to the views of activity_spin that have an id.
 */
public abstract class ActivitySpinBinding extends ViewsOnlyBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final TextView addCount;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView spinArrow;
    @NonNull
    public final ImageView spinView;
    @NonNull
    public final TextView tvCoins;
    @NonNull
    public final TextView tvSpinCount;

    /**
     * The subclass passes the views in parameter order.
     */
    protected ActivitySpinBinding(DataBindingComponent _bindingComponent, View _root, int l,
                                  LinearLayout adlayout, TextView addcount, ImageView ivback,
                                  ImageView spinarrow, ImageView spinview, TextView tvcoins,
                                  TextView tvspincount) {
        // The root and the int go up to ViewsOnlyBinding unchanged before any field is set; each
        // field is final, so these are its only assignments.
        super(_bindingComponent, _root, l);
        // Parameter order alone decides which view goes where. Swapping spinarrow and spinview in
        // a caller still compiles, since both are ImageView.
        this.adLayout = adlayout;
        this.addCount = addcount;
        this.ivBack = ivback;
        this.spinArrow = spinarrow;
        this.spinView = spinview;
        this.tvCoins = tvcoins;
        this.tvSpinCount = tvspincount;
    }
}
