package util

import android.content.Context
import kotlin.math.roundToInt

/** Conversions between density-independent pixels and the screen's pixels. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
