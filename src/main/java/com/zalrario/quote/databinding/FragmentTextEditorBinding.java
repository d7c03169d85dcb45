/*
 * Exposes the four views of fragment_text_editor that have an id as final, typed fields. A
 * subclass that has located the views fills them once from the constructor's arguments.
 */
package com.zalrario.quote.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Typed references to the views of fragment_text_editor that have an id.
 */
public abstract class FragmentTextEditorBinding extends ViewsOnlyBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final EditText editTextView;
    @NonNull
    public final RelativeLayout textEditorRoot;

    /**
     * The subclass passes the views in parameter order.
     */
    protected FragmentTextEditorBinding(DataBindingComponent _bindingComponent, View _root, int l,
                                        TextView btncancel, TextView btnconfirm, EditText edittextview,
                                        RelativeLayout texteditorroot) {
        // In FragmentTextEditorBindingImpl, texteditorroot is the same view as _root, so
        // textEditorRoot is the layout's root itself.
        super(_bindingComponent, _root, l);
        this.btnCancel = btncancel;
        this.btnConfirm = btnconfirm;
        this.editTextView = edittextview;
        this.textEditorRoot = texteditorroot;
    }
}
