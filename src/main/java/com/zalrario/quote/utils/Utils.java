package com.zalrario.quote.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {
    private static Utils utils;
    static int layoutWidth, layoutHeight; //set Size of Screen as per ratio and user screen
    static int xRatio = 1, yRatio = 1;         // set screen ratio to 1:1
    private static int parentLayoutWidth;      // set user Screen Width
    private static int parentLayoutHeight;     //set user Screen Height

    /**
     * Get utils instance to use functionality
     * @param con - Activity Context
     * @param layoutSize - get Height and Width of Display in pixal
     * @param ratio - define ratio in which image saved
     * @return Utils Instance
     */

    public static Utils getInstance(Context con, int[] layoutSize, int[] ratio) {
        // One shared instance. Every call overwrites the static sizes, so all holders see the
        // latest layout.
        if (utils == null) {
            utils = new Utils();
        }
        parentLayoutWidth = layoutSize[0];
        parentLayoutHeight = layoutSize[1];

        xRatio = ratio[0];
        yRatio = ratio[1];
        init(con);
        return utils;
    }

    private static void init(Context con) {
        // The longer ratio side takes the full parent side. With parent width 1080 and ratio 4:3,
        // width is 1080 and height is 3*1080/4 = 810, with integer division truncating.
        if (xRatio > yRatio) {
            layoutWidth = parentLayoutWidth;
            layoutHeight = (yRatio * layoutWidth) / xRatio;
        } else if (xRatio < yRatio) {
            layoutHeight = parentLayoutHeight;
            layoutWidth = (xRatio * layoutHeight) / yRatio;
        } else {
            // A 1:1 ratio gives a square whose side is the parent width.
            layoutWidth = layoutHeight = parentLayoutWidth;
        }
    }

    /**
     * Convert Integer DP value to PX value
     *
     * @param mcontext - Context of activity
     * @param dp       - DP value to convert
     * @return - DP to PX value equivalent integer
     */
    public static int dpToPx(Context mcontext, int dp) {
        DisplayMetrics displayMetrics = mcontext.getResources()
                .getDisplayMetrics();
        // Scales by the logical density, so density 2 (320dpi) turns 10dp into 20px.
        return Math.round(dp * displayMetrics.density);
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    /**
     * Convert percentage relative to Width of a view
     * @param percentage
     * @return
     */
    public float getPercentageRelativeToLayoutWidth(float percentage) {
        // The percentage runs from 0 to 100: width 1080 at 50 gives 540.
        return (layoutWidth * percentage) / 100;
    }

    /**
     * Convert percentage relative to view height
     * @param percentage
     * @return
     */
    public float getPercentageRelativeToLayoutHeight(float percentage) {
        return (layoutHeight * percentage) / 100;
    }

    public String getColor(int color) {
        // Alpha is masked off, so 0xFF3366CC becomes "#3366CC".
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
