package app.loyalty

import fr.quarevan.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import divider.Divider
import spacer.DefaultSpacer
import text.Text
import theme.AppTheme.colors
import theme.AppTheme.dimensions as spacing
import toolbar.TopBar

/**
 * Draws its children with no container of its own, so the caller's Column stacks them. The title
 * and body always appear above the divider, even when there are no categories.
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

    // With an empty category list, only the two texts and the divider are drawn.
    if (uiModel.categoryList.isNotEmpty()) {
        loyaltySheet(uiModel, onMoreDetailsClick)
    }
}

@Composable
fun LoyaltyStatusesScreen(
    loyaltyStatusesUiModel: LoyaltyStatusesUiModel,
    onBackPress: () -> Unit,
    moreDetailsClick: (LoyaltyStatusesUiModel) -> Unit,
) {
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
            // The Column stacks the content from the top, and the Scaffold padding keeps it below
            // the top bar.
            LoyaltyStatusesContent(loyaltyStatusesUiModel, moreDetailsClick)
        }
    }
}
