package app.compose.slot

import androidx.compose.runtime.Composable

/** A composable slot that a caller fills (the leading and trailing slots of `DisplayStatusChip.LeadingIcon`). */
fun interface ComposableContent {
    @Composable
    fun Content()
}
