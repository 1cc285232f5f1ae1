package app.state.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state.StateModel

/** One state entry laid out by [modifier] (restarted through app.debug.ProgressContent's kind 1). */
@Composable
fun StateContent(item: StateModel.Item, modifier: Modifier) {
    Box(modifier = modifier)
}
