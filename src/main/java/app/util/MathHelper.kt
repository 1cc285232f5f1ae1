package app.util

import kotlin.math.roundToInt

/** Rounding that the slider's layout uses. */
object MathHelper {
    /** [value] rounded to the nearest whole number (halves away from zero). */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** A size in pixels, rounded to a whole number. */
    @JvmStatic
    fun scaledPixels(value: Float): Int = value.roundToInt()
}
