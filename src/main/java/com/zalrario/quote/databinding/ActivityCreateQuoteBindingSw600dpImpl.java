package com.zalrario.quote.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

// No layout-sw600dp variant ships, so the sw600dp tag binds the same views as the default layout.
public class ActivityCreateQuoteBindingSw600dpImpl extends ActivityCreateQuoteBindingImpl {
    public ActivityCreateQuoteBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
