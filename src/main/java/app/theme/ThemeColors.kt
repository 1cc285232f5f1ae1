/*
 * Resolves a theme colour attribute to a colour int, falling back to 0 when the attribute is not
 * set.
 */
package app.theme

import android.content.res.Resources
import androidx.annotation.AttrRes

fun Resources.Theme.getThemeColor(@AttrRes attrResId: Int): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(attrResId))
    val colorValue = typedArray.getColor(0, 0)
    typedArray.recycle()
    return colorValue
}
