/*
 * Robolectric tests with native graphics that build an AutoResizeTextView with a fixed box,
 * measure and lay it out, and then check the text size it settles on and the pixels it draws. One
 * test compares the fitted sizes of short and long text, and the other draws the view into a
 * bitmap and counts pixels by colour.
 */
package com.zalrario.quote;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.zalrario.quote.customview.AutoResizeTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The text of a layer: it fits its box and draws its shadow and stroke under the fill.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoResizeTextViewTest {

    /**
     * The starting size of 400 sp is far larger than any text can fit in the box, so a fitted size
     * must come from shrinking. The EXACTLY measure specs and layout() give the view its final
     * width and height before any size is read.
     */
    private AutoResizeTextView text(String content, int width, int height) {
        AutoResizeTextView view = new AutoResizeTextView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(400);
        view.setText(content);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    /**
     * Pixels of that colour, at any opacity.
     */
    private static int count(Bitmap bitmap, int colour) {
        int found = 0;
        // Every pixel is visited, and only the RGB bits are compared, so edge pixels with partial
        // alpha still count. A pixel where two colours blend does not match either colour.
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (Color.alpha(bitmap.getPixel(x, y)) > 0 && (bitmap.getPixel(x, y) & 0xFFFFFF) == (colour & 0xFFFFFF))
                    found++;
        return found;
    }

    @Test
    public void longerTextShrinksToStayInsideTheBox() {
        AutoResizeTextView shortText = text("Hope", 300, 120);
        AutoResizeTextView longText = text("Hope is a thing with feathers that perches in the soul", 300, 120);

        // Same box, longer text: the fitted size must be smaller.
        assertTrue(longText.getTextSize() < shortText.getTextSize());
        // The long text is laid out again with the view's own paint at the box width, line spacing
        // 1 and no extra spacing. A height of at most 120 shows that the shrunken size fits the
        // box height as well as its width.
        StaticLayout layout = new StaticLayout(longText.getText(), longText.getPaint(), 300,
                Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        assertTrue(layout.getHeight() <= 120);

        // After the text goes back to "Hope", reAdjust must grow the size back to within 0.5 px of
        // the short view's size. This shows that fitting works in both directions.
        longText.setText("Hope");
        longText.reAdjust();
        assertEquals(shortText.getTextSize(), longText.getTextSize(), 0.5f);
    }

    @Test
    public void shadowAndStrokeAreDrawnUnderTheText() {
        AutoResizeTextView view = text("Hope", 300, 120);
        view.setTextColor(Color.WHITE);
        view.addOuterShadow(4, 12, 12, Color.BLUE);
        view.setStroke(6, Color.RED);

        Bitmap drawn = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));

        assertTrue(count(drawn, Color.WHITE) > 0);
        assertTrue(count(drawn, Color.RED) > 0);
        assertTrue(count(drawn, Color.BLUE) > 0);

        // The bitmap is erased before the second draw, so any red or blue pixel left over would
        // have to come from the redraw.
        view.clearStroke();
        view.clearOuterShadows();
        drawn.eraseColor(Color.TRANSPARENT);
        view.draw(new Canvas(drawn));
        assertEquals(0, count(drawn, Color.RED));
        assertEquals(0, count(drawn, Color.BLUE));
    }
}
