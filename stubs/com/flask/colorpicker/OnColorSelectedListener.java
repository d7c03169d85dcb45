// Stand-in for OnColorSelectedListener of the ColorPicker library (com.flask.colorpicker), which is
// not served here.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
