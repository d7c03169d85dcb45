package com.zalrario.quote.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

// No layout-sw600dp variant ships, so the sw600dp tag binds the same views as the default layout.
public class ItemBrushBindingSw600dpImpl extends ItemBrushBindingImpl {
    public ItemBrushBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
