/*
 * Builds the kiosk screen in Compose as a Scaffold. Its top bar holds a back bar and two tabs, and
 * its body shows either the library or the history list. One MutableIntState, remembered in
 * KioskScreen, is shared three ways: the tab buttons write 0 or 1 into it, ActionButton underlines
 * the tab whose index matches, and ModeContent picks the body from it. Tab clicks update that
 * state before calling onPageChange, so the body switches even if the caller ignores the callback.
 */
package fr.quarevan.app.ui.module.kiosk

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R
import history.HistoryScreen
import library.LibraryScreen
import messages.PlaceholderMessage
import app.text.AppText
import app.colors.ThemeHost
import toolbar.AppTopBar
import uimodel.DisplayItem

/**
 * Stacks the back bar over the tab row on the inverse-primary background; topBarUiState.second
 * only decides whether the back bar uses its secondary color.
 */
@Composable
fun TopBar(
    topBarUiState: TopBarUiState,
    composerState: MutableIntState,
    onBackPress: () -> Unit,
    onPageChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .background(ThemeHost.LocalThemeColors.current.inversePrimary, RectangleShape)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The when is exhaustive over both KioskMode values with no else, so a new mode must be
        // handled here; HISTORY gives the secondary color and LIBRARY does not.
        val secondaryColor =
            when (topBarUiState.second) {
                KioskMode.LIBRARY -> false
                KioskMode.HISTORY -> true
            }

        AppTopBar(
            text = stringResource(R.string.kiosk_back),
            onClick = onBackPress,
            secondaryColor = secondaryColor,
        )

        // Tab clicks from the row are passed straight to onPageChange with the tab index.
        ActionButtons(
            composerState = composerState,
            onAction = onPageChange,
        )
    }
}

/**
 * Gives both tabs weight 1 so each takes half the width. Each click stores its index in
 * composerState first and then reports the same index through onAction; for example, tapping
 * History sets 1 and calls onAction(1).
 */
@Composable
fun ActionButtons(
    composerState: MutableIntState,
    onAction: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.background(ThemeHost.LocalThemeColors.current.inversePrimary, RectangleShape).fillMaxWidth()
    ) {
        ActionButton(
            label = stringResource(R.string.library_tab),
            composerState = composerState,
            index = 0,
            onClick = {
                composerState.intValue = 0
                onAction(0)
            },
            modifier = Modifier.weight(1F),
        )
        ActionButton(
            label = stringResource(R.string.history_tab),
            composerState = composerState,
            index = 1,
            onClick = {
                composerState.intValue = 1
                onAction(1)
            },
            modifier = Modifier.weight(1F),
        )
    }
}

/**
 * A clickable, centered label that reads composerState only to draw the underline when its own
 * index is the selected one, so it recomposes when the selection changes.
 */
@Composable
fun ActionButton(
    label: String,
    composerState: MutableIntState,
    index: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = label,
            color = ThemeHost.LocalThemeColors.current.onInverse,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = ThemeHost.LocalSurfaceColors.current.small, bottom = ThemeHost.LocalSurfaceColors.current.extraSmall),
            textAlign = TextAlign.Center,
        )
        // Underline marking the selected tab
        if (composerState.intValue == index) {
            // Aligned to the bottom of the Box with 3dp vertical padding, giving a 2dp white line
            // under the selected label.
            HorizontalDivider(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(vertical = 3.dp),
                thickness = 2.dp,
                color = androidx.compose.ui.graphics.Color.White,
            )
        }
    }
}

/**
 * The page index is held with remember rather than passed in, so the screen starts on the library
 * tab each time it enters composition. The callbacks are renamed on the way down: read becomes the
 * library's press action, onItemClick its page selection, and onHistoryItemClick and
 * onDeleteConfirm go to the history list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KioskScreen(
    topBarUiState: TopBarUiState,
    uiState: KioskUiState,
    read: (DisplayItem) -> Unit,
    onItemClick: (Int) -> Unit,
    onHistoryItemClick: (DisplayItem) -> Unit,
    onDeleteConfirm: (DisplayItem) -> Unit,
    onBackPress: () -> Unit,
    onPageChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selected tab index: 0 for the library, 1 for the history
    val pageState = remember { mutableIntStateOf(0) }

    // The caller's modifier is applied to the content Box, not to the Scaffold, and innerPadding
    // keeps the body clear of the top bar.
    Scaffold(
        topBar = {
            TopBar(
                topBarUiState = topBarUiState,
                composerState = pageState,
                onBackPress = onBackPress,
                onPageChange = onPageChange,
            )
        },
        content = { innerPadding ->
            Box(
                modifier =
                    modifier
                        .padding(innerPadding)
                        .fillMaxSize()
                        .background(ThemeHost.LocalThemeColors.current.surface),
            ) {
                ModeContent(
                    uiState = uiState,
                    onPressTitle = read,
                    onPageSelected = onItemClick,
                    onPressItem = onHistoryItemClick,
                    onDismiss = onDeleteConfirm,
                    composerState = pageState,
                )
            }
        },
    )
}

/**
 * Chooses the body from the shared tab index; the same KioskUiState is handed to whichever screen
 * is shown.
 */
@Composable
fun ModeContent(
    uiState: KioskUiState,
    onPressTitle: (DisplayItem) -> Unit,
    onPageSelected: (Int) -> Unit,
    onPressItem: (DisplayItem) -> Unit,
    onDismiss: (DisplayItem) -> Unit,
    composerState: MutableIntState,
) {
    // The tabs only ever set 0 or 1; any other value shows a placeholder message instead of a
    // list.
    when (composerState.intValue) {
        0 ->
            LibraryScreen(
                uiState,
                onPressTitle,
                onPageSelected,
            )

        1 ->
            HistoryScreen(
                uiState,
                onPressItem,
                onDismiss,
            )

        else -> PlaceholderMessage("Not Supported")
    }
}
