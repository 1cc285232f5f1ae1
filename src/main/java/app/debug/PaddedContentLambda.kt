/*
 * Adapts DebugConfigurationContent to a content slot that supplies PaddingValues, applying that
 * padding on top of the stored modifier.
 */
package app.debug

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PaddedContentLambda(
    val scope: DebugConfigurationUiModel,
    val state: DebugConfigurationActions,
    val modifier: Modifier,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The padding is chained after the caller's modifier, so the modifiers already in the
        // chain wrap outside it.
        DebugConfigurationContent(this.scope, this.state, modifier.padding(paddingValues))
    }
}
