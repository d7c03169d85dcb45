// Stand-in for ColorPickerClickListener of the ColorPicker library (com.flask.colorpicker), which
// is not served here.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    /**
     * @param selectedColor the colour chosen in the dialog
     * @param allColors     every colour the dialog offers
     */
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
