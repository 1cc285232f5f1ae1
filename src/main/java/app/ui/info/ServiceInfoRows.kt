/*
 * Builds service info rows from plain strings, with colours taken from ThemeHost.LocalThemeColors.
 * Both ServiceInfoRow overloads pass through InfoRowContent, which fills the three slots of
 * InfoRowLayout. The comparison variants fill OptionRowLayout instead, and each value cell stacks
 * a value and an optional detail through ComparisonValue. A null subtitle, alternative value or
 * detail simply shows no text.
 */
package app.ui.info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.colors.ThemeHost
import app.text.AppText

@Composable
fun ServiceInfoRow(serviceTitle: String, vehicleValue: String, modifier: Modifier = Modifier) {
    // With no subtitle the third slot still gets a lambda, but it renders nothing because the
    // subtitle is null.
    InfoRowContent(serviceTitle, vehicleValue, null, modifier)
}

@Composable
fun ServiceInfoRow(serviceTitle: String, vehicleValue: String, subtitle: String?, modifier: Modifier = Modifier) {
    InfoRowContent(serviceTitle, vehicleValue, subtitle, modifier)
}

// Title, end-aligned value and optional end-aligned subtitle go into the three slots of the row layout.
@Composable
fun InfoRowContent(
    title: String,
    value: String,
    subtitle: String?,
    modifier: Modifier,
) {
    InfoRowLayout(
        {
            AppText(
                text = title,
                color = ThemeHost.LocalThemeColors.current.onSurface
            )
        },
        {
            // fillMaxWidth gives the text the slot's full width, so TextAlign.End puts it at the
            // slot's trailing edge.
            AppText(
                text = value,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeHost.LocalThemeColors.current.onSurfaceVariant,
                textAlign = TextAlign.End
            )
        },
        {
            if (subtitle != null) {
                AppText(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeHost.LocalThemeColors.current.onSurfaceVariant,
                    textAlign = TextAlign.End,
                )
            }
        },
        modifier,
    )
}

/** Two offers' values of one row, under the titles of TwoLineText: the alternative in the middle, [value] at the end. */
@Composable
fun ServiceInfoComparisonRow(
    label: String,
    value: String,
    alternativeValue: String?,
    modifier: Modifier = Modifier,
    detail: String? = null,
    alternativeDetail: String? = null,
) {
    OptionRowLayout(
        { AppText(text = label, color = ThemeHost.LocalThemeColors.current.onSurface) },
        { ComparisonValue(alternativeValue, alternativeDetail) },
        { ComparisonValue(value, detail) },
        modifier,
    )
}

/**
 * Passes no detail or alternative detail, so each comparison cell shows at most one line.
 */
@Composable
fun InfoRowComparisonContent(label: String, value: String, alternativeValue: String?, modifier: Modifier) =
    ServiceInfoComparisonRow(label, value, alternativeValue, modifier)

@Composable
private fun ComparisonValue(value: String?, detail: String?) = Column {
    // listOfNotNull drops nulls: value "A" with a null detail gives one line, and a null
    // alternative with no detail leaves the Column empty.
    listOfNotNull(value, detail).forEach {
        AppText(text = it, color = ThemeHost.LocalThemeColors.current.onSurfaceVariant, textAlign = TextAlign.Center)
    }
}
