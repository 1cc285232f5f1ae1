package textview

import android.widget.TextView

/** Paints the text's background in [color] (an ARGB value; 0 is transparent). */
fun TextView.applyColor(color: Int) {
    setBackgroundColor(color)
}
