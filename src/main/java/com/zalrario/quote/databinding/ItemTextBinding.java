package com.zalrario.quote.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Typed references to the views of item_text that have an id.
 */
public abstract class ItemTextBinding extends ViewsOnlyBinding {
    @NonNull
    public final TextView tvTextFont;

    /**
     * The subclass passes the views in parameter order.
     */
    protected ItemTextBinding(DataBindingComponent _bindingComponent, View _root, int l,
                              TextView tvtextfont) {
        super(_bindingComponent, _root, l);
        this.tvTextFont = tvtextfont;
    }
}
