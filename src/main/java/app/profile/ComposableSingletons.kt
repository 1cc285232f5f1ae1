package app.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Kept in an object so every header reuses one lambda instance for its empty leading slot.
 */
internal object ComposableSingletons {
    // Empty leading slot of the profile header.
    val lambda: @Composable () -> Unit = { Spacer(Modifier) }
}
