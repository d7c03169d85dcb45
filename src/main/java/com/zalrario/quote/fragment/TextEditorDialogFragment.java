/*
 * Shows a full-screen dialog with a transparent, undimmed, untitled window for editing one string.
 * getInstance puts the starting text in the arguments and sets the callback, and onViewCreated
 * loads that text and wires the buttons and the root view. Confirm sends non-empty text to
 * OnTextLayerCallback and dismisses, while cancel and root taps only dismiss. onResume focuses the
 * field and requests the soft keyboard, and onDetach drops the callback.
 */
package com.zalrario.quote.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zalrario.quote.R;
import com.zalrario.quote.databinding.FragmentTextEditorBinding;

public class TextEditorDialogFragment extends DialogFragment {


    public static final String ARG_TEXT = "editor_text_arg";

    /**
     * The callback is kept only in this field, not in the arguments. It is null after onDetach or
     * if setCallback was never called, and confirm then dismisses without reporting the text.
     */
    private OnTextLayerCallback callback;
    /**
     * Assigned in onCreateView. The listeners, initWithTextEntity and onResume all read it, so
     * they depend on the view having been created first.
     */
    private FragmentTextEditorBinding binding;

    @Deprecated
    public TextEditorDialogFragment() {

    }

    public void setCallback(OnTextLayerCallback callback) {
        this.callback = callback;
    }

    public static TextEditorDialogFragment getInstance(String text, OnTextLayerCallback callback) {
        TextEditorDialogFragment textEditorDialog = new TextEditorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TEXT, text);
        textEditorDialog.setArguments(bundle);
        textEditorDialog.setCallback(callback);
        return textEditorDialog;
    }


    public interface OnTextLayerCallback {
        void textChanged(@NonNull String text);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_editor, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle bundle = getArguments();
        initWithTextEntity(bundle != null ? bundle.getString(ARG_TEXT) : "");
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // An empty field shows a toast and keeps the dialog open. Only the length is
                // checked, so a field holding two spaces counts as text and is sent.
                if (binding.editTextView.getText().toString().isEmpty())
                    Toast.makeText(getActivity(), "No text Found!!", Toast.LENGTH_SHORT).show();
                else {
                    if (callback != null)
                        callback.textChanged(binding.editTextView.getText().toString());
                    dismiss();
                }
            }
        });

        // onStart sizes the window to fill the screen, so tapping the area around the editor
        // dismisses it without calling the callback, the same as cancel.
        binding.textEditorRoot.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initWithTextEntity(final String text) {
        binding.editTextView.setText(text);
        // The selection is posted so it is set from the view's message queue after setText. Any
        // other text gets the cursor at its end; for example, "Hello" puts it at index 5.
        binding.editTextView.post(new Runnable() {
            @Override
            public void run() {
                if (binding.editTextView != null) {
                    // Select the whole placeholder so typing replaces it
                    if (text.equalsIgnoreCase("Double Tap To Edit"))
                        binding.editTextView.setSelection(0, text.length());
                    else
                        binding.editTextView.setSelection(text.length());
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        System.gc();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onDetach() {
        callback = null;
        super.onDetach();
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features have to be requested before the dialog's content is set, which is why
        // this runs here rather than in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background, full-screen size and zero dim together remove the
                // default dialog frame and shading, so the inflated layout covers the screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT);
                WindowManager.LayoutParams params = window.getAttributes();
                window.setDimAmount(0f);
                window.setAttributes(params);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This is posted so it runs after the view is attached. The field is made focusable first
        // because requestFocus has no effect on a view that cannot take focus.
        binding.editTextView.post(new Runnable() {
            @Override
            public void run() {
                setEditText(true);
                binding.editTextView.requestFocus();
                InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.showSoftInput(binding.editTextView, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * true makes the field focusable by touch and keyboard. false first clears focus and any
     * composing text, then makes the field unfocusable. Only true is passed in this class.
     */
    private void setEditText(boolean enable) {
        if (!enable) {
            binding.editTextView.clearFocus();
            binding.editTextView.clearComposingText();
        }
        binding.editTextView.setFocusableInTouchMode(enable);
        binding.editTextView.setFocusable(enable);
    }
}
