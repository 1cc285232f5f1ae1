/*
 * Draws the icon rows of the option details. OptionValue turns one InfoUiModel.OptionValue into a
 * small tinted icon. OptionItem and ComparisonItem place a secondary-colored title and one or two
 * such icons into OptionRowLayout's three slots over the theme background.
 */
package app.ui.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.colors.ThemeHost.LocalThemeColors
import text.BodyText as BodyTextComponent
import app.vehicle.comparison.InfoUiModel

@Composable
fun OptionValue(
    value: InfoUiModel.OptionValue,
) {
    // The tint shows state: enabled values use the primary color and disabled ones the secondary
    // color. The icon comes from iconRes in both cases.
    val tint = if (value.enabled) {
        LocalThemeColors.current.primary
    } else {
        LocalThemeColors.current.secondary
    }
    Icon(
        painter = painterResource(value.iconRes),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = tint,
    )
}

@Composable
fun OptionItem(
    optionTitle: String,
    value: InfoUiModel.OptionValue,
    modifier: Modifier,
) {
    // The single-value row fills the middle slot and leaves the last one empty, so its value sits
    // where ComparisonItem draws the alternative.
    OptionRowLayout(
        {
            BodyTextComponent(
                text = optionTitle,
                color = LocalThemeColors.current.secondary,
            )
        },
        { OptionValue(value = value) },
        {},
        modifier.background(LocalThemeColors.current.background),
    )
}

@Composable
fun ComparisonItem(
    optionTitle: String,
    value: InfoUiModel.OptionValue,
    alternativeValue: InfoUiModel.OptionValue,
    modifier: Modifier,
) {
    // Argument order matters: alternativeValue goes to the middle slot and value to the last,
    // matching the title order TwoLineText uses.
    OptionRowLayout(
        {
            BodyTextComponent(
                text = optionTitle,
                color = LocalThemeColors.current.secondary,
            )
        },
        { OptionValue(value = alternativeValue) },
        { OptionValue(value = value) },
        modifier.background(LocalThemeColors.current.background),
    )
}
