/*
 * Binds the views of fragment_text_editor. mapBindings fills a four-slot array, with the root in
 * slot 0 and the three ids in slots 1 to 3. The private constructor then casts the entries and
 * forwards them to FragmentTextEditorBinding.
 */
package com.zalrario.quote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrario.quote.R;

/**
 * Concrete binding for fragment_text_editor. It only locates views, since the layout binds no
 * variables.
 */
public class FragmentTextEditorBindingImpl extends FragmentTextEditorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnConfirm, 2);
        sViewsWithIds.put(R.id.editTextView, 3);
    }

    public FragmentTextEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTextEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is itself a named field in this layout. So bindings[0] goes to textEditorRoot,
        // and no separate root field is kept, unlike layouts whose root has no id.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        // The root's binding tag is cleared through that field before setRootTag stores this
        // binding on the root.
        this.textEditorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
