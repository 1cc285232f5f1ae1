/*
 * Builds the loyalty statuses screen in Compose. LoyaltyStatusesScreen wraps the content in a
 * Scaffold with a top bar, and LoyaltyStatusesContent shows an intro title and body, then adds
 * loyaltySheet only when the model has categories. loyaltySheet keeps the selected category index
 * in one remembered MutableIntState. Its arrow buttons change that index, the header shows the
 * selected category's label, and statusesContent reads the same state to list that category's tier
 * thresholds. statusRow and statusText draw each row as a coloured badge beside a description,
 * formatLabel turns a threshold into its text, and the bottom button hands the whole model back to
 * the caller.
 */
package app.loyalty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import carousel.CarouselHeader
import fr.quarevan.app.R
import spacing.VerticalSpacing
import theme.AppTheme
import app.colors.ThemeHost.LocalThemeColors as LocalAppColors
import app.colors.ThemeHost.LocalSurfaceColors as LocalAppDimens
import text.BodyText
import typography.SmallText
import text.TitleText
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import divider.Divider
import spacer.DefaultSpacer
import text.Text
import theme.AppTheme.colors
import theme.AppTheme.dimensions as spacing
import toolbar.TopBar

/**
 * Shows a fixed current-status row, then silver, gold and platinum rows filled from the category
 * at position. Reading the state here makes the rows recompose whenever the sheet's arrows change
 * it.
 */
@Composable
fun statusesContent(
    loyaltyStatuses: LoyaltyStatusesUiModel,
    position: MutableIntState
) {
    Column(
        modifier = Modifier.padding(horizontal = 25.dp)
    ) {
        // This first row uses the same fixed strings and default colours for every category.
        statusRow(
            stringResource(R.string.lp_status_current_title),
            stringResource(R.string.lp_status_current_text),
            AppTheme.colors.defaultStatusBackground,
            AppTheme.colors.defaultStatusText
        )

        // index and position.intValue hold the same value within one composition, so all three
        // tier rows describe the same category.
        val index = position.intValue
        val items = loyaltyStatuses.categoryList

        // An empty `categoryList` throws IndexOutOfBoundsException here.
        statusRow(
            stringResource(R.string.lp_status_silver),
            formatLabel(items[index].silverThreshold),
            AppTheme.colors.silverStatusBackground,
            AppTheme.colors.silverStatusText
        )
        statusRow(
            stringResource(R.string.lp_status_gold),
            formatLabel(items[position.intValue].goldThreshold),
            AppTheme.colors.goldStatusBackground,
            AppTheme.colors.goldStatusText
        )
        statusRow(
            stringResource(R.string.lp_status_platinum),
            formatLabel(items[position.intValue].platinumThreshold),
            AppTheme.colors.platinumStatusBackground,
            AppTheme.colors.platinumStatusText
        )
    }
}

@Composable
fun loyaltySheet(
    loyaltyStatuses: LoyaltyStatusesUiModel,
    moreDetailsClick: (LoyaltyStatusesUiModel) -> Unit
) {
    // Without a key, the remembered position survives recomposition even if `loyaltyStatuses`
    // changes. It is seeded only from the first `initialItemPosition`, the first category when the
    // user's matches none (-1).
    val position = remember {
        // coerceAtLeast only raises negatives to 0, so a valid position such as 2 is kept as it
        // is.
        mutableIntStateOf(loyaltyStatuses.initialItemPosition.coerceAtLeast(0))
    }

    Column(
        verticalArrangement = Arrangement.Bottom
    ) {
        // The arrows use mod rather than %, so the result stays in range. With 3 categories,
        // stepping back from 0 gives (-1).mod(3) = 2, and stepping forward from 2 gives 3.mod(3) =
        // 0. With an empty list, mod by zero would throw, which is why LoyaltyStatusesContent only
        // adds this sheet when categories exist.
        CarouselHeader(
            {
                // Steps back to the previous category, wrapping around
                IconButton(onClick = {
                    position.intValue = (position.intValue - 1).mod(loyaltyStatuses.categoryList.size)
                }) {
                    Icon(
                        painterResource(R.drawable.loyalty_status_selected_item_icon),
                        null,
                        tint = LocalAppColors.current.textPrimary
                    )
                }
            },
            {
                // Reading position here recomposes the title on each arrow press. A category with
                // a null label shows the default title instead.
                val label = loyaltyStatuses.categoryList[position.intValue].label
                TitleText(
                    text = stringResource(label ?: R.string.lp_status_default_title),
                    modifier = Modifier.padding(top = LocalAppDimens.current.spacing),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center
                )
            },
            {
                // Steps forward to the next category, wrapping around
                IconButton(onClick = {
                    position.intValue = (position.intValue + 1).mod(loyaltyStatuses.categoryList.size)
                }) {
                    Icon(
                        painterResource(R.drawable.loyalty_status_info_icon),
                        null,
                        tint = LocalAppColors.current.textPrimary
                    )
                }
            },
            10.dp,
            Modifier.fillMaxWidth().height(20.dp)
        )
        // A black-backed spacing strip, a shadowed divider and a plain spacing together separate
        // the header from the status rows.
        VerticalSpacing(Modifier.fillMaxWidth().background(Color.Black, RectangleShape))
        Divider(Modifier.shadow(15.dp))
        VerticalSpacing()

        // The rows are aligned to the bottom-start of this box.
        Box(contentAlignment = Alignment.BottomStart) {
            statusesContent(loyaltyStatuses, position)
        }

        // The weighted spacer takes the column's remaining height, which pushes the button to the
        // bottom.
        Spacer(Modifier.weight(1f))

        // The click passes the whole model and not the selected index, so the receiver cannot tell
        // which category was on screen.
        Button(
            onClick = { moreDetailsClick(loyaltyStatuses) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimensions.horizontalPadding),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonColors(
                containerColor = AppTheme.colors.primary,
                contentColor = AppTheme.colors.onPrimary,
                disabledContainerColor = AppTheme.colors.muted,
                disabledContentColor = AppTheme.colors.onPrimary
            )
        ) {
            SmallText(
                text = stringResource(R.string.loyalty_point_summary_balance_title),
                color = LocalAppColors.current.onPrimary
            )
        }
    }
}

@Composable
fun statusRow(
    statusTitle: String, statusDescription: String, colorTextStart: Color, colorTextEnd: Color,
    modifier: Modifier = Modifier,
) {
    // SpaceEvenly spreads the badge and the description across the full width, with 4 dp of
    // padding all round.
    Row(
        modifier = modifier.fillMaxWidth().padding(4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        statusText(colorTextStart, colorTextEnd, statusTitle)
        BodyText(text = statusDescription, color = LocalAppColors.current.textPrimary)
    }
}

/**
 * Draws a fixed 100 by 20 dp rounded badge. The first colour fills the background and the second
 * colours the centred text, which is why statusRow passes colorTextStart as the badge fill.
 */
@Composable
fun statusText(
    backgroundColorStart: Color,
    colorTextEnd: Color,
    string: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.size(100.dp, 20.dp).background(backgroundColorStart, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        SmallText(text = string, color = colorTextEnd)
    }
}

/**
 * A null threshold yields an empty label.
 */
@Composable
fun formatLabel(integer: Int?): String {
    return if (integer != null) {
        // The threshold is the format argument of the string resource, so a threshold of 500 is
        // placed into that text.
        stringResource(R.string.lp_status_points_threshold, integer)
    } else {
        ""
    }
}

/**
 * The title, body, spacers and divider are emitted straight into the caller's Column, so they
 * stack vertically above the sheet.
 */
@Composable
fun LoyaltyStatusesContent(uiModel: LoyaltyStatusesUiModel, onMoreDetailsClick: (LoyaltyStatusesUiModel) -> Unit) {
    Text(
        text = stringResource(id = R.string.loyalty_status_label),
        modifier = Modifier.padding(horizontal = spacing.horizontalPadding, vertical = spacing.verticalPadding),
        color = colors.textPrimary,
        textAlign = TextAlign.Center,
    )
    Text(
        text = stringResource(id = R.string.loyalty_status_body),
        modifier = Modifier.padding(horizontal = spacing.horizontalPadding, vertical = spacing.verticalPadding),
        color = colors.textPrimary,
        textAlign = TextAlign.Center,
    )
    DefaultSpacer()
    Divider(thickness = 3)
    DefaultSpacer()

    // Without this guard, an empty list would reach loyaltySheet, where
    // categoryList[position.intValue] and the arrows' mod by size would throw.
    if (uiModel.categoryList.isNotEmpty()) {
        loyaltySheet(uiModel, onMoreDetailsClick)
    }
}

/**
 * Entry composable. Back presses and the more-details click are passed up unchanged, and the
 * screen keeps no state of its own apart from the sheet's remembered position.
 */
@Composable
fun LoyaltyStatusesScreen(
    loyaltyStatusesUiModel: LoyaltyStatusesUiModel,
    onBackPress: () -> Unit,
    moreDetailsClick: (LoyaltyStatusesUiModel) -> Unit,
) {
    // The Scaffold's paddingValues are applied to the column so the content starts below the top
    // bar and does not sit under it.
    Scaffold(topBar = {
        TopBar(
            title = stringResource(id = R.string.loyalty_statuses_title),
            onBackClick = onBackPress,
        )
    }) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LoyaltyStatusesContent(loyaltyStatusesUiModel, moreDetailsClick)
        }
    }
}
