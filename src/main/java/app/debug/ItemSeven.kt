/*
 * Renders one lazy-list row holding a button that triggers the map sandbox action.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ItemSeven(
    actions: DebugConfigurationActions,
) {
    MapSandboxButton(
        onClick = actions.onMapSandbox,
    )
}
