package app.colors

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.R

/**
 * Text styles set in the app's font family, in a regular or a bold weight.
 */
object TextStyles {

    private val regularWeight = FontWeight.Normal
    private val boldWeight = FontWeight.Bold

    /**
     * The family has exactly two faces: roman for regularWeight and bold for boldWeight. A style
     * asking for either weight gets its own file.
     */
    private val helveticaFontFamily =
        FontFamily(
            listOf(
                Font(
                    R.font.helvetica_roman,
                    regularWeight,
                ),
                Font(
                    R.font.helvetica_bold,
                    boldWeight,
                ),
            ),
        )

    /**
     * The font size runs from 42 here down to 11 for caption. labelMedium and
     * labelSmall reuse the sizes 16 and 12 and differ from heading2 and subtitle2 only in weight.
     */
    val heading1 = TextStyle(
        fontSize = 42.sp,
        fontWeight = regularWeight,
        fontFamily = helveticaFontFamily,
    )
    val heading2 = TextStyle(
        fontSize = 16.sp,
        fontWeight = regularWeight,
        fontFamily = helveticaFontFamily,
    )
    val heading3 = TextStyle(
        fontSize = 15.sp,
        fontWeight = regularWeight,
        fontFamily = helveticaFontFamily,
    )
    val heading4 = TextStyle(
        fontSize = 14.sp,
        fontWeight = regularWeight,
        fontFamily = helveticaFontFamily,
    )
    val subtitle1 = TextStyle(
        fontSize = 13.sp,
        fontWeight = regularWeight,
        fontFamily = helveticaFontFamily,
    )
    val subtitle2 = TextStyle(
        fontSize = 12.sp,
        fontWeight = regularWeight,
        fontFamily = helveticaFontFamily,
    )
    val caption = TextStyle(
        fontSize = 11.sp,
        fontWeight = regularWeight,
        fontFamily = helveticaFontFamily,
    )
    val labelMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = boldWeight,
        fontFamily = helveticaFontFamily,
    )
    val labelSmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = boldWeight,
        fontFamily = helveticaFontFamily,
    )
}
