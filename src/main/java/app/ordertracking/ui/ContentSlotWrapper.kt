package app.ordertracking.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Thin wrapper that satisfies the content: @Composable (PaddingValues) -> Unit signature. The
 * PaddingValues is not forwarded.
 */
fun ContentSlotWrapper(content: @Composable () -> Unit): @Composable (PaddingValues) -> Unit = {
    content()
}
