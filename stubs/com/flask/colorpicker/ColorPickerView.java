// Stand-in for ColorPickerView of the ColorPicker library (com.flask.colorpicker), which is not
// served here.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of plain colour swatches: `density` fully saturated colours of evenly spaced hues, the
 * first one red. The grid has ceil(sqrt(density)) square cells a row, filling the view's width;
 * swatch i sits in row i / columns, column i % columns. A tap on a swatch selects it and tells the
 * listeners. The selected swatch is outlined.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER,
        CIRCLE
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private int[] colors = new int[0];
    private int columns = 1;
    private int selectedColor = Color.WHITE;

    /**
     * Only a Context constructor exists in this stub, so the view cannot be inflated from a layout
     * file, unlike the library's ColorPickerView, which also has a constructor taking an
     * AttributeSet.
     */
    public ColorPickerView(Context context) {
        super(context);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.BLACK);
        setDensity(10);
    }

    public void setDensity(int density) {
        colors = new int[Math.max(1, density)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{360f * i / colors.length, 1f, 1f});
        }
        columns = (int) Math.ceil(Math.sqrt(colors.length));
        requestLayout();
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Integer[] getAllColors() {
        Integer[] all = new Integer[colors.length];
        for (int i = 0; i < colors.length; i++) {
            all[i] = colors[i];
        }
        return all;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = (colors.length + columns - 1) / columns;
        setMeasuredDimension(width, resolveSize(rows * width / columns, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) columns;
        float gap = cell / 10f;
        outlinePaint.setStrokeWidth(gap / 2f);
        for (int i = 0; i < colors.length; i++) {
            float left = (i % columns) * cell;
            float top = (i / columns) * cell;
            fillPaint.setColor(colors[i]);
            canvas.drawRect(left + gap, top + gap, left + cell - gap, top + cell - gap, fillPaint);
            if (colors[i] == selectedColor) {
                canvas.drawRect(left + gap / 2f, top + gap / 2f, left + cell - gap / 2f, top + cell - gap / 2f, outlinePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = swatchAt(event.getX(), event.getY());
            if (index >= 0) {
                selectedColor = colors[index];
                invalidate();
                for (OnColorSelectedListener listener : listeners) {
                    listener.onColorSelected(selectedColor);
                }
            }
        }
        return true;
    }

    private int swatchAt(float x, float y) {
        if (getWidth() <= 0 || x < 0 || y < 0 || x >= getWidth()) {
            return -1;
        }
        float cell = getWidth() / (float) columns;
        int index = (int) (y / cell) * columns + (int) (x / cell);
        return index < colors.length ? index : -1;
    }
}
