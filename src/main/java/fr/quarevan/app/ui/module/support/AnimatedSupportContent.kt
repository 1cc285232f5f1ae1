/*
 * Renders the support screen body from its state: a loaded state shows the list of support items
 * wired to the action callback, and Idle shows a loading indicator.
 */
package fr.quarevan.app.ui.module.support

import androidx.compose.runtime.Composable
import loading.LoadingIndicator
import app.support.ActionValue
import supportui.SupportItemList

@Composable
fun AnimatedSupportContent(
    contentState: SupportContentState,
    onAction: (ActionValue) -> Unit
) {
    when (contentState) {
        is SupportContentState.Content -> SupportItemList(
            contentState.supportCells,
            onAction
        )
        SupportContentState.Idle -> LoadingIndicator(null)
    }
}
