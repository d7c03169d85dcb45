/*
 * A TextView that can take its typeface from a font file in the app's assets, named either by the
 * first CustomTextView attribute in XML or by calling setTypeFace.
 */
package com.zalrario.quote.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zalrario.quote.R;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        style(context,attrs);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(context,attrs);
    }

    private void style(Context context, AttributeSet attrs) {
        // The attribute at index 0 is read as an asset path, and recycle hands the TypedArray back
        // for reuse.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        setTypeFace(typedArray.getString(0));
        typedArray.recycle();


    }

    public void setTypeFace(String path) {
        // A null path, as when the attribute is absent, keeps the current typeface.
        if(path!= null) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), path);
            setTypeface(tf);
            invalidate();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
