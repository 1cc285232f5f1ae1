/*
 * Renders one lazy-list row holding a button wired to the design action.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ItemSix(
    actions: DebugConfigurationActions,
) {
    DesignButton(
        onDesignClick = actions.onDesign,
    )
}
