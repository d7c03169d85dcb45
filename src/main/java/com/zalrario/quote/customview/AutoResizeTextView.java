package com.zalrario.quote.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import java.util.HashMap;

/**
 * Text of a TextArtView. The size given by setTextSize is the largest allowed; the text is shrunk
 * until it fits the view's box. Under the text it draws an outer shadow and a stroke.
 */
public class AutoResizeTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE = 8;

    private float maxTextSize;
    private boolean enableSizeCache;
    /**
     * Fitted sizes by font, text and box, so the same layer is not measured again.
     */
    private final HashMap<String, Float> sizeCache = new HashMap<>();
    private String fontName = "";

    private float shadowRadius, shadowDx, shadowDy;
    private int shadowColor;
    private float strokeWidth;
    private int strokeColor;

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public void setEnableSizeCache(boolean enable) {
        enableSizeCache = enable;
        sizeCache.clear();
    }

    @Override
    public void setTextSize(int unit, float size) {
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        sizeCache.clear();
        reAdjust();
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    /**
     * Loads the typeface from an asset path such as "Font/x.ttf"; a missing asset throws.
     */
    public void setTypeFace(Context context, String path) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), path));
        fontName = path;
    }

    /**
     * A layer has one outer shadow: the one given last.
     */
    public void addOuterShadow(float radius, float dx, float dy, int color) {
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
        invalidate();
    }

    public void clearOuterShadows() {
        shadowRadius = 0;
        invalidate();
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    public void clearStroke() {
        strokeWidth = 0;
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        reAdjust();
    }

    /**
     * Fits the text to the measured box, so that the layout drawn next is built at that size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float size = fit(getMeasuredWidth(), getMeasuredHeight());
        if (size > 0 && size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Sets the largest size up to the maximum at which the text fits the view's current box.
     */
    public void reAdjust() {
        float size = fit(getWidth(), getHeight());
        if (size > 0)
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * The fitting size for a view of this size, or 0 while it has no size or text.
     */
    private float fit(int viewWidth, int viewHeight) {
        int width = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = viewHeight - getCompoundPaddingTop() - getCompoundPaddingBottom();
        CharSequence text = getText();
        if (width <= 0 || height <= 0 || text.length() == 0)
            return 0;
        String key = fontName + "|" + text + "|" + width + "x" + height;
        Float size = enableSizeCache ? sizeCache.get(key) : null;
        if (size == null) {
            size = fittingSize(text, width, height);
            if (enableSizeCache)
                sizeCache.put(key, size);
        }
        return size;
    }

    private float fittingSize(CharSequence text, int width, int height) {
        TextPaint paint = new TextPaint(getPaint());
        float low = MIN_TEXT_SIZE;
        float high = Math.max(maxTextSize, MIN_TEXT_SIZE);
        // Binary search to half a pixel.
        while (high - low > 0.5f) {
            float mid = (low + high) / 2;
            paint.setTextSize(mid);
            StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            if (layout.getHeight() <= height)
                low = mid;
            else
                high = mid;
        }
        return low;
    }

    /**
     * Draws the shadow, then the stroke, from the text's own layout at the place where TextView
     * draws the fill on top of them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null && (shadowRadius > 0 || strokeWidth > 0)) {
            TextPaint paint = getPaint();
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + verticalOffset(layout));
            if (shadowRadius > 0) {
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
                paint.setColor(shadowColor);
                layout.draw(canvas);
                paint.clearShadowLayer();
            }
            if (strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                layout.draw(canvas);
                paint.setStyle(Paint.Style.FILL);
            }
            canvas.restore();
        }
        super.onDraw(canvas);
    }

    private int verticalOffset(Layout layout) {
        int box = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int free = box - layout.getHeight();
        switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                return 0;
            case Gravity.BOTTOM:
                return free;
            default:
                return free / 2;
        }
    }
}
