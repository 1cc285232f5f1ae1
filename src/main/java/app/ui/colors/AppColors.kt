/*
 * A single object of fixed Compose colors, each given as a 32-bit ARGB value whose top byte is the
 * alpha; screens read them by name.
 */
package app.ui.colors

import androidx.compose.ui.graphics.Color

object AppColors {
    val paletteColor01 = Color(0xFFEA002A)
    val paletteColor02 = Color(0xFFFFFFFF)
    /**
     * This holds the same value as paletteColor22, but they are separate properties, so each must
     * be changed on its own.
     */
    val paletteColor03 = Color(0xFF373632)
    val paletteColor04 = Color(0xFFE5E5E5)
    val paletteColor05 = Color(0xFF9A9A9A)
    /**
     * This holds the same value as paletteColor08; keep both matched when editing.
     */
    val paletteColor06 = Color(0xFF000000)
    val paletteColor07 = Color(0xFFEEEEEE)
    val paletteColor08 = Color(0xFF000000)
    /**
     * Its alpha byte is below 0xFF, as is the next color's, so both are partly see-through and
     * tint whatever is drawn beneath them.
     */
    val paletteColor09 = Color(0x4D000000)
    val paletteColor10 = Color(0x80000000)
    val paletteColor11 = Color(0xFF8A8B8C)
    val paletteColor12 = Color(0xFF9D8A53)
    val paletteColor13 = Color(0xFF81BF00)
    val paletteColor14 = Color(0xFFBD9A63)
    val paletteColor15 = Color(0xFFE0E0E0)
    val paletteColor16 = Color(0xFFB8B8B8)
    val paletteColor17 = Color(0xFF00770C)
    val paletteColor18 = Color(0xFFC8C7CC)
    val paletteColor19 = Color(0xFF333333)
    val paletteColor20 = Color(0xFF272727)
    val paletteColor21 = Color(0xFF181818)
    val paletteColor22 = Color(0xFF373632)
    val paletteColor23 = Color(0xFFD33E3E)
    val paletteColor24 = Color(0xFF5A5A5A)
    val paletteColor25 = Color(0xFF454545)
    val paletteColor26 = Color(0xFF494949)
    val paletteColor27 = Color(0xFF4B4B4B)
    val paletteColor28 = Color(0xFF4D4D4D)
    val paletteColor29 = Color(0xFF85C149)
    val paletteColor30 = Color(0xFF383838)

    init {
        Color(0xFF636363)
    }

    val paletteColor31 = Color(0xFFA5A5A5)
    val paletteColor32 = Color(0xFF787878)
    val paletteColor33 = Color(0xFF6D6D6D)
    val paletteColor34 = Color(0xFF57CF63)
    val paletteColor35 = Color(0xFF343433)
    val paletteColor36 = Color(0xFFA8A588)
    /**
     * This holds the same value as paletteColor07.
     */
    val paletteColor37 = Color(0xFFEEEEEE)
    val paletteColor38 = Color(0xFFCCCCCC)
    val paletteColor39 = Color(0xFFAF001F)
    val paletteColor40 = Color(0xFF5E5E5E)
    val paletteColor41 = Color(0xFF618F00)
}
