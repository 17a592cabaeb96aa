/* Stand-in for the uz.shift colour picker library (not served here): told of the chosen colour. */
package uz.shift.colorpicker;

public interface OnColorChangedListener {

    void onColorChanged(int color);
}
