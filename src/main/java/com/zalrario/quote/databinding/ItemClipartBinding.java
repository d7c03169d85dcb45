package com.zalrario.quote.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

/**
 * Typed references to the views of item_clipart that have an id.
 */
public abstract class ItemClipartBinding extends ViewsOnlyBinding {
    @NonNull
    public final ImageView ivImage;

    /**
     * The subclass passes the views in parameter order.
     */
    protected ItemClipartBinding(DataBindingComponent _bindingComponent, View _root, int l,
                                 ImageView ivimage) {
        super(_bindingComponent, _root, l);
        this.ivImage = ivimage;
    }
}
