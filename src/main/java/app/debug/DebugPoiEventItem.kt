/*
 * Emits the POI event toggle as a lazy list item, bound to isPoiEventEnabled and the onPoiEvent
 * callback.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class DebugPoiEventItem(
    private val state: DebugConfigurationUiModel,
    private val actions: DebugConfigurationActions,
) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val enablePoiEvent = state.isPoiEventEnabled
            // The callback goes in through the toggle's generic onChange parameter, so changes
            // reach actions.onPoiEvent.
            PoiEventToggle(
                0,
                composer,
                modifier = null,
                onChange = actions.onPoiEvent,
                enablePoiEvent = enablePoiEvent,
            )
        }
    }
}
