package com.zalrario.quote.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Typed references to the views of item_category that have an id.
 */
public abstract class ItemCategoryBinding extends ViewsOnlyBinding {
    @NonNull
    public final ImageView ivCoins;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes the views in parameter order.
     */
    protected ItemCategoryBinding(DataBindingComponent _bindingComponent, View _root, int l,
                                  ImageView ivcoins, ImageView ivimage, TextView tvtitle) {
        super(_bindingComponent, _root, l);
        this.ivCoins = ivcoins;
        this.ivImage = ivimage;
        this.tvTitle = tvtitle;
    }
}
