/*
 * Keeps the size and four margins of a RelativeLayout.LayoutParams in Serializable form, so a
 * view's placement can be stored and rebuilt. setLayoutParams copies the values in, and
 * getLayoutParams builds a fresh params object from them.
 */
package com.zalrario.quote.utils;

import android.widget.RelativeLayout;

import java.io.Serializable;

public class RelativeLayoutParams implements Serializable {

    private static final long serialVersionUID = 1L;
    private int width, height;
    private int leftMargin, topMargin, bottomMargin, rightMargin;

    public void setLayoutParams(RelativeLayout.LayoutParams lp) {
        this.width = lp.width;
        this.height = lp.height;
        this.leftMargin = lp.leftMargin;
        this.topMargin = lp.topMargin;
        this.rightMargin = lp.rightMargin;
        this.bottomMargin = lp.bottomMargin;
    }

    public RelativeLayout.LayoutParams getLayoutParams() {
        // Only size and margins come back; alignment rules are not stored, so the new object has
        // none.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(this.width, this.height);
        lp.leftMargin = this.leftMargin;
        lp.topMargin = this.topMargin;
        lp.rightMargin = this.rightMargin;
        lp.bottomMargin = this.bottomMargin;
        return lp;
    }
}
