package app.ui.kiosk

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import uimodel.DisplayItem
import fr.quarevan.app.ui.module.kiosk.ModeContent as KioskContent
import fr.quarevan.app.ui.module.kiosk.KioskUiState as KioskState
import theme.AppTheme

/**
 * Scaffold content: paints [modifier] with the background colour, applies the scaffold's inner padding
 * and fills the remaining space with the kiosk content.
 *
 * @param modifier the modifier the background and padding are added to
 * @param state the state shown by the kiosk content
 * @param onPressTitle called when a title is pressed
 * @param onPageSelected called with the index of the selected page
 * @param onPressItem called when an item is pressed
 * @param onDismiss called when an item is dismissed
 * @param composerState state handed on to the kiosk content
 */
fun DragDrop(
    modifier: Modifier,
    state: KioskState,
    onPressTitle: (DisplayItem) -> Unit,
    onPageSelected: (Int) -> Unit,
    onPressItem: (DisplayItem) -> Unit,
    onDismiss: (DisplayItem) -> Unit,
    composerState: MutableIntState,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        modifier = modifier
            .background(AppTheme.colors.background, RectangleShape)
            .padding(innerPadding)
            .fillMaxSize()
    ) {
        // Background comes before padding, so the colour also covers the inner padding area.
        // fillMaxSize comes after padding, so the content fills only the space inside it. The
        // callbacks and composerState are passed on unchanged, in this order.
        KioskContent(state, onPressTitle, onPageSelected, onPressItem, onDismiss, composerState)
    }
}
