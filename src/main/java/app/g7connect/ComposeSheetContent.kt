@file:JvmName("ComposeSheetContent")

package app.g7connect

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The sheet's empty frame taking [modifier] (restarted through ComposableContentFunction). */
@Composable
fun Content(modifier: Modifier) {
    Box(modifier)
}
