package app.colors

import H0.z_2
import M0.F_2
import M0.o_2
import M0.v_2
import M0.w_2
import V0.t_2
import kotlin.collections.d_2

/**
 * Text styles set in the app's font family, in a regular or a bold weight.
 *
 * The last constructor argument of each style marks the attributes that keep their defaults.
 */
object TextStyles {

    private val regularWeight = F_2.g
    private val boldWeight = F_2.h

    /**
     * The family has exactly two faces: roman for regularWeight and bold for boldWeight. A style
     * asking for either weight gets its own file.
     */
    private val helveticaFontFamily =
        w_2(
            d_2.b(
                arrayOf<o_2>(
                    v_2.a(
                        R.font.helvetica_roman,
                        regularWeight,
                    ),
                    v_2.a(
                        R.font.helvetica_bold,
                        boldWeight,
                    ),
                ),
            ),
        )

    /**
     * The second argument sets the size, from 42 here down to 11 for caption. labelMedium and
     * labelSmall reuse the sizes 16 and 12 and differ from heading2 and subtitle2 only in weight.
     */
    val heading1 = z_2(
        0L,
        t_2.b(42),
        regularWeight,
        helveticaFontFamily,
        16777177,
    )
    val heading2 = z_2(
        0L,
        t_2.b(16),
        regularWeight,
        helveticaFontFamily,
        16777177,
    )
    val heading3 = z_2(
        0L,
        t_2.b(15),
        regularWeight,
        helveticaFontFamily,
        16777177,
    )
    val heading4 = z_2(
        0L,
        t_2.b(14),
        regularWeight,
        helveticaFontFamily,
        16777177,
    )
    val subtitle1 = z_2(
        0L,
        t_2.b(13),
        regularWeight,
        helveticaFontFamily,
        16777177,
    )
    val subtitle2 = z_2(
        0L,
        t_2.b(12),
        regularWeight,
        helveticaFontFamily,
        16777177,
    )
    val caption = z_2(
        0L,
        t_2.b(11),
        regularWeight,
        helveticaFontFamily,
        16777177,
    )
    val labelMedium = z_2(
        0L,
        t_2.b(16),
        boldWeight,
        helveticaFontFamily,
        16777177,
    )
    val labelSmall = z_2(
        0L,
        t_2.b(12),
        boldWeight,
        helveticaFontFamily,
        16777177,
    )
}
