package com.zalrario.quote.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

/**
 * Typed references to the views of item_image that have an id.
 */
public abstract class ItemImageBinding extends ViewsOnlyBinding {
    @NonNull
    public final ImageView ivImage;

    /**
     * The subclass passes the views in parameter order.
     */
    protected ItemImageBinding(DataBindingComponent _bindingComponent, View _root, int l, ImageView ivimage) {
        super(_bindingComponent, _root, l);
        this.ivImage = ivimage;
    }
}
