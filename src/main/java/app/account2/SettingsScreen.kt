/*
 * Assembles the settings screen from a Scaffold. The themed background wraps the whole screen,
 * profileContent fills the top bar and accountContent the bottom bar. The padded item list sits
 * between them. Click and navigation callbacks are passed straight through to the pieces that
 * render them.
 */
package app.account2

import app.colors.ThemeHost.LocalSurfaceColors as LocalDimensions
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun SettingsScreen(
    uiModel: SettingsUiModel,
    onItemClicked: (SettingsItem) -> Unit,
    onItemBadgeClicked: (SettingsItem) -> Unit,
    onPersonalData: () -> Unit,
    onCredits: () -> Unit,
    onTerms: () -> Unit,
    modifier: Modifier = Modifier
) {
    // containerColor is Unspecified, so the Scaffold paints no surface of its own and the
    // background from BackgroundModifier stays visible.
    Scaffold(
        modifier = BackgroundModifier(uiModel)(modifier).fillMaxSize(),
        topBar = { SettingsContentLambda(uiModel)() },
        bottomBar = {
            SettingsActionsLambda(
                uiModel = uiModel,
                onPersonalData = onPersonalData,
                onCredits = onCredits,
                onTerms = onTerms
            )()
        },
        containerColor = Color.Unspecified,
        content = { paddingValues ->
            PaddedSettingsLambda(
                uiModel = uiModel,
                onItemClicked = onItemClicked,
                onItemBadgeClicked = onItemBadgeClicked,
                modifier = modifier
            )(paddingValues)
        },
    )
}

/**
 * Lays out the items in a full-size LazyColumn whose contents SettingsListBuilder supplies.
 */
@Composable
internal fun SettingsContent(
    uiModel: SettingsUiModel,
    onItemClicked: (SettingsItem) -> Unit,
    onItemBadgeClicked: (SettingsItem) -> Unit,
    modifier: Modifier
) {
    // The spacing value from the surface-colour local later becomes each card's elevation in
    // SettingsItemLambda.
    val spacing = LocalDimensions.current.spacing
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        // SettingsListBuilder receives the LazyListScope as this and adds every item within it.
        SettingsListBuilder(uiModel, onItemClicked, spacing, onItemBadgeClicked)(scope = this)
    }
}
