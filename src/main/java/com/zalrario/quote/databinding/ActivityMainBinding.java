package com.zalrario.quote.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Typed references to the views of activity_main that have an id.
 */
public abstract class ActivityMainBinding extends ViewsOnlyBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final RecyclerView rvCategory;

    /**
     * The subclass passes the views in parameter order.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int l,
                                  LinearLayout adlayout, ImageView ivmore, RecyclerView rvcategory) {
        super(_bindingComponent, _root, l);
        this.adLayout = adlayout;
        this.ivMore = ivmore;
        this.rvCategory = rvcategory;
    }
}
