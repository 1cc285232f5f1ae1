/*
 * Builds the dark ColorScheme: the caller supplies the 13 leading colours and the other 46 come
 * from fixed AppColors entries, so dark schemes differ only in those 13. The companion also holds
 * a null-safe equality helper.
 */
package app.theme2

import androidx.compose.ui.graphics.Color
import app.ui.colors.AppColors

class ColorSchemeFactory {

    companion object {
        // Null-safe equality: same reference, or a non-null first value equal to the second
        @JvmStatic
        fun equalsNullSafe(
            colorPrimaryA: Any?,
            colorB: Any?
        ): Boolean {
            // For example, (null, null) is true by reference and (null, x) is false without
            // calling equals. For (a, b) the result comes from a.equals(b), so it follows the
            // first argument's equals.
            return colorPrimaryA === colorB ||
                    colorPrimaryA != null && colorPrimaryA.equals(colorB)
        }

        /**
         * The fixed half uses the dark palette: background and surface paletteColor20, text on
         * them paletteColor02, secondary text paletteColor31, field background paletteColor30 and
         * error paletteColor23. The slots not tied to the light or dark palette, such as the
         * status texts and handle, match createLightColors.
         */
        @JvmStatic
        fun createDarkColors(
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
            colorO = AppColors.paletteColor31,
            colorP = AppColors.paletteColor20,
            colorQ = AppColors.paletteColor02,
            colorR = AppColors.paletteColor31,
            colorS = AppColors.paletteColor20,
            colorT = AppColors.paletteColor02,
            colorU = AppColors.paletteColor31,
            colorV = AppColors.paletteColor30,
            colorW = AppColors.paletteColor02,
            colorX = AppColors.paletteColor31,
            colorY = AppColors.paletteColor21,
            colorZ = AppColors.paletteColor02,
            colorUpperA = AppColors.paletteColor35,
            colorUpperB = AppColors.paletteColor02,
            colorUpperC = AppColors.paletteColor31,
            colorUpperD = AppColors.paletteColor19,
            colorUpperE = AppColors.paletteColor14,
            colorUpperF = AppColors.paletteColor31,
            colorUpperG = AppColors.paletteColor02,
            colorUpperH = AppColors.paletteColor10,
            colorUpperI = AppColors.paletteColor02,
            colorUpperJ = AppColors.paletteColor36,
            colorUpperK = AppColors.paletteColor02,
            colorUpperL = AppColors.paletteColor11,
            colorUpperM = AppColors.paletteColor02,
            colorUpperN = AppColors.paletteColor12,
            colorUpperO = AppColors.paletteColor02,
            colorUpperP = AppColors.paletteColor32,
            colorUpperQ = AppColors.paletteColor02,
            colorUpperR = AppColors.paletteColor01,
            colorUpperS = AppColors.paletteColor13,
            colorUpperT = AppColors.paletteColor05,
            colorUpperU = AppColors.paletteColor14,
            colorUpperV = AppColors.paletteColor33,
            colorUpperW = AppColors.paletteColor16,
            colorUpperX = AppColors.paletteColor23,
            colorUpperY = AppColors.paletteColor34,
            colorUpperZ = AppColors.paletteColor27,
            colorA0 = AppColors.paletteColor26,
            colorB0 = AppColors.paletteColor02,
            colorC0 = AppColors.paletteColor02,
            colorD0 = AppColors.paletteColor09,
            colorE0 = AppColors.paletteColor02,
            colorF0 = AppColors.paletteColor37,
            colorG0 = AppColors.paletteColor38,
        )
    }
}
