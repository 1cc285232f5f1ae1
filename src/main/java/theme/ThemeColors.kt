package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** Colours that a view reads from its context's theme. */
object ThemeColors {

    /** The colour the theme gives [attrResId], or [defaultColor] when the theme leaves it unset. */
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attrResId: Int, @ColorInt defaultColor: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attrResId, value, true)) return defaultColor
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
