/*
 * Renders one settings entry as a clickable Compose row. The row holds a leading icon area, a
 * title, an optional clickable badge and an optional loading bar. ItemCard builds the row and
 * hands the icon area to ItemDetails, which can overlay a short indicator text on the icon's
 * top-end corner. Row clicks and badge clicks go to separate callbacks, and both receive the same
 * item. Colours and sizes come from ThemeAccessor and the LocalAppColors composition local.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.account2.SettingsItem
import app.colors.ThemeHost.LocalThemeColors as LocalAppColors
import app.colors.ThemeAccessor
import app.text.ButtonText
import app.components.TextSemantics
import androidx.compose.material3.LinearProgressIndicator
import app.factory2.BoxLayoutHelper
import app.ui.color.getLevelColorOrNull

@Composable
@JvmName("ItemCard")
fun ItemCard(
    uiModel: SettingsItem.Item,
    onClick: (SettingsItem.Item) -> Unit,
    onBadgeClicked: (SettingsItem.Item) -> Unit,
    modifier: Modifier = Modifier,
    elevation: Dp
) {
    // The semantics modifier is added only when a description exists, so a null description leaves
    // the row's semantics untouched; orEmpty only satisfies the String type inside the lambda.
    val semanticsModifier = if (uiModel.contentDescription != null) {
        Modifier.semantics { contentDescription = uiModel.contentDescription.orEmpty() }
    } else {
        Modifier
    }
    // Clickable comes before padding, so the full width, including the horizontal padding taken
    // from elevation, is the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(uiModel) }
            .padding(horizontal = elevation)
            .then(semanticsModifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ItemDetails(uiModel)
        // Weight 1f gives this column all the width left after the icon area.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // SpaceBetween keeps the title at the start and the badge at the end of the row.
            Row(
                modifier = Modifier
                    .padding(vertical = ThemeAccessor.dimensions.small)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ButtonText(
                    text = uiModel.title,
                    modifier = Modifier
                        .padding(vertical = ThemeAccessor.dimensions.small)
                        .padding(start = ThemeAccessor.dimensions.small),
                    color = ThemeAccessor.colors.textPrimary
                )

                // No badge means nothing is drawn. Warning uses onPrimary on primary. Custom uses
                // the level's colour and falls back to primary when getLevelColorOrNull returns
                // null.
                uiModel.badge?.let { badge ->
                    // Text colour first, background colour second.
                    val (textColor, backgroundColor) = when (val style = badge.style) {
                        is SettingsItem.Action.Style.Warning ->
                            LocalAppColors.current.onPrimary to LocalAppColors.current.primary
                        is SettingsItem.Action.Style.Custom -> {
                            val background = style.level.getLevelColorOrNull()
                                ?: LocalAppColors.current.primary
                            LocalAppColors.current.onPrimary to background
                        }
                    }

                    // Modifier order matters here: the end padding sits outside the rounded
                    // background and the extraSmall padding sits inside it. Clickable comes last,
                    // so only the inset text area reacts to taps. The label is shown uppercased.
                    TextSemantics(
                        text = badge.label.uppercase(),
                        modifier = Modifier
                            .padding(end = ThemeAccessor.dimensions.medium)
                            .background(backgroundColor, RoundedCornerShape(ThemeAccessor.dimensions.extraSmall))
                            .padding(ThemeAccessor.dimensions.extraSmall)
                            .clickable { onBadgeClicked(uiModel) },
                        color = textColor
                    )
                }
            }

            // The progress bar sits under the title row and appears only while isLoading is true.
            if (uiModel.isLoading) {
                LinearProgressIndicator()
            }
        }
    }
}

@Composable
fun ItemDetails(model: SettingsItem.Item, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        // A fixed container larger than the icon leaves room to centre the icon and pin the
        // indicator at the top-end corner.
        Box(modifier = Modifier.size(ThemeAccessor.dimensions.iconContainerSize)) {
            // The icon is decorative with a null description, so screen readers rely on the row's
            // own description.
            Icon(
                painter = painterResource(model.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(ThemeAccessor.dimensions.iconSize),
                tint = ThemeAccessor.colors.iconTint
            )
            model.indicatorText?.let {
                // The colour is resolved during composition and captured, because the drawBehind
                // lambda runs later at draw time.
                val indicatorBackground = ThemeAccessor.colors.surface
                TextSemantics(
                    text = it,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        // Circle drawn behind the indicator text.
                        .drawBehind { drawCircle(color = indicatorBackground) },
                    color = ThemeAccessor.colors.onPrimary,
                    textAlign = TextAlign.Center
                )
            }
        }

        BoxLayoutHelper()
    }
}
