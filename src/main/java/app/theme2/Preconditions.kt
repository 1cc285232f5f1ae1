/*
 * Index and state checks that throw IndexOutOfBoundsException, IllegalArgumentException or
 * IllegalStateException, with messages formatted by Guava's Strings.lenientFormat, plus the
 * light-palette and default ColorScheme builders. The position and range checks get their wording
 * from indexMessage. checkElementIndex builds its own message, saying "must be less than" instead
 * of "must not be greater than". createDefaultColorScheme feeds 13 fixed AppColors entries into
 * createLightColors, which fills the remaining 46 slots from the light palette in the same layout
 * as the dark builder.
 */
package app.theme2

import androidx.compose.ui.graphics.Color
import app.ui.colors.AppColors
import com.google.common.base.Strings

class Preconditions {

    companion object {
        // Message for an index that lies outside 0..size
        @JvmStatic
        fun indexMessage(index: Int, size: Int, desc: String): String {
            // The cases are tried in order, so a negative index is reported even when size is also
            // negative. For example, (-1, -5) returns "index (-1) must not be negative". Only a
            // non-negative index with a negative size throws instead of returning a message.
            return when {
                index < 0 -> Strings.lenientFormat("%s (%s) must not be negative", desc, index)
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> Strings.lenientFormat(
                    "%s (%s) must not be greater than size (%s)",
                    desc, index, size
                )
            }
        }

        /**
         * Ensures that `index` specifies a valid *element* in an array, list or string of size
         * `size`. An element index may range from zero, inclusive, to `size`, exclusive.
         *
         * @param index a user-supplied index identifying an element of an array, list or string
         * @param size the size of that array, list or string
         * @throws IndexOutOfBoundsException if `index` is negative or is not less than `size`
         * @throws IllegalArgumentException if `size` is negative
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Only 0 through size - 1 pass. With size 3, indexes 0, 1 and 2 return, and index 3
            // yields "index (3) must be less than size (3)". With size 0, every index fails.
            if (index in 0 until size) return
            throw IndexOutOfBoundsException(
                when {
                    index < 0 -> Strings.lenientFormat("%s (%s) must not be negative", "index", index)
                    // This branch is reached only for a non-negative index. With index 0 and size
                    // -1, the IllegalArgumentException is thrown here and escapes before the
                    // IndexOutOfBoundsException is constructed.
                    size < 0 -> throw IllegalArgumentException("negative size: $size")
                    else -> Strings.lenientFormat(
                        "%s (%s) must be less than size (%s)",
                        "index", index, size
                    )
                }
            )
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // A position may equal size. With size 3, positions 0 through 3 pass, and index 4
            // gives "index (4) must not be greater than size (3)". A negative size leaves the
            // range empty, and indexMessage then throws IllegalArgumentException for any
            // non-negative index.
            if (index in 0..size) return
            throw IndexOutOfBoundsException(indexMessage(index, size, "index"))
        }

        @JvmStatic
        fun checkRangeIndexes(start: Int, end: Int, size: Int) {
            // Accepts 0 <= start <= end <= size. An empty range such as start 2, end 2 on size 2
            // passes.
            if (start in 0..end && end <= size) return
            // Check point by point, so the error message can be specific
            throw IndexOutOfBoundsException(
                when {
                    // Start is checked first. For start 5, end 2 and size 4, the message is "start
                    // index (5) must not be greater than size (4)", even though end < start as
                    // well.
                    start < 0 || start > size -> indexMessage(start, size, "start index")
                    // If both bounds lie in 0..size, the only possible failure is end < start. For
                    // example, start 3, end 1 and size 4 give "end index (1) must not be less than
                    // start index (3)".
                    end < 0 || end > size -> indexMessage(end, size, "end index")
                    else -> Strings.lenientFormat(
                        "end index (%s) must not be less than start index (%s)", end,
                        start
                    )
                }
            )
        }

        /**
         * The message comes first and is a plain String, so the caller builds it before the call
         * even when the condition holds.
         */
        @JvmStatic
        fun checkState(
            message: String,
            condition: Boolean
        ) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        /**
         * Takes the same 13 pass-through arguments as createDarkColors, but the fixed slots use
         * the light palette: background and surface paletteColor02, text on them paletteColor03,
         * secondary text paletteColor05, field background paletteColor07 and error paletteColor01.
         */
        @JvmStatic
        fun createLightColors(
            colorPrimaryA: Color,
            colorB: Color,
            colorC: Color,
            colorD: Color,
            colorE: Color,
            colorF: Color,
            colorG: Color,
            colorH: Color,
            colorI: Color,
            colorJ: Color,
            colorK: Color,
            colorL: Color,
            colorM: Color,
        ): ColorScheme = ColorScheme(
            colorPrimaryA = colorPrimaryA,
            colorB = colorB,
            colorC = colorC,
            colorD = colorD,
            colorE = colorE,
            colorF = colorF,
            colorG = colorG,
            colorH = colorH,
            colorI = colorI,
            colorJ = colorJ,
            colorK = colorK,
            colorL = colorL,
            colorM = colorM,
            colorN = AppColors.paletteColor04,
            colorO = AppColors.paletteColor05,
            colorP = AppColors.paletteColor02,
            colorQ = AppColors.paletteColor03,
            colorR = AppColors.paletteColor05,
            colorS = AppColors.paletteColor02,
            colorT = AppColors.paletteColor03,
            colorU = AppColors.paletteColor05,
            colorV = AppColors.paletteColor07,
            colorW = AppColors.paletteColor03,
            colorX = AppColors.paletteColor05,
            colorY = AppColors.paletteColor03,
            colorZ = AppColors.paletteColor02,
            colorUpperA = AppColors.paletteColor07,
            colorUpperB = AppColors.paletteColor03,
            colorUpperC = AppColors.paletteColor05,
            colorUpperD = AppColors.paletteColor19,
            colorUpperE = AppColors.paletteColor14,
            colorUpperF = AppColors.paletteColor05,
            colorUpperG = AppColors.paletteColor02,
            colorUpperH = AppColors.paletteColor10,
            colorUpperI = AppColors.paletteColor02,
            colorUpperJ = AppColors.paletteColor36,
            colorUpperK = AppColors.paletteColor02,
            colorUpperL = AppColors.paletteColor11,
            colorUpperM = AppColors.paletteColor02,
            colorUpperN = AppColors.paletteColor12,
            colorUpperO = AppColors.paletteColor02,
            colorUpperP = AppColors.paletteColor25,
            colorUpperQ = AppColors.paletteColor02,
            colorUpperR = AppColors.paletteColor01,
            colorUpperS = AppColors.paletteColor13,
            colorUpperT = AppColors.paletteColor05,
            colorUpperU = AppColors.paletteColor14,
            colorUpperV = AppColors.paletteColor15,
            colorUpperW = AppColors.paletteColor16,
            colorUpperX = AppColors.paletteColor01,
            colorUpperY = AppColors.paletteColor17,
            colorUpperZ = AppColors.paletteColor18,
            colorA0 = AppColors.paletteColor07,
            colorB0 = AppColors.paletteColor03,
            colorC0 = AppColors.paletteColor08,
            colorD0 = AppColors.paletteColor09,
            colorE0 = AppColors.paletteColor02,
            colorF0 = AppColors.paletteColor37,
            colorG0 = AppColors.paletteColor38,
        )

        /**
         * The colours are passed by position, so their order decides the roles. paletteColor01
         * becomes primary, paletteColor02 onPrimary, paletteColor03 secondary, paletteColor02
         * accent and paletteColor22 iconTint. The resulting error colour, paletteColor01 from the
         * light palette, matches primary here.
         */
        @JvmStatic
        fun createDefaultColorScheme(): ColorScheme = createLightColors(
            AppColors.paletteColor01,
            AppColors.paletteColor02,
            AppColors.paletteColor39,
            AppColors.paletteColor03,
            AppColors.paletteColor02,
            AppColors.paletteColor06,
            AppColors.paletteColor22,
            AppColors.paletteColor01,
            AppColors.paletteColor02,
            AppColors.paletteColor02,
            AppColors.paletteColor03,
            AppColors.paletteColor03,
            AppColors.paletteColor05,
        )
    }
}
