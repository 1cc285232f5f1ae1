/*
 * Emits the order-tracking-stubs toggle as a lazy list item; its checked value is
 * orderTrackingStubs, and onOrderTrackingStubsChange is passed under the callee's
 * onOrderTrackingStubsChanged parameter.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class DebugOrderTrackingStubsItem(
    private val state: DebugConfigurationUiModel,
    private val actions: DebugConfigurationActions,
) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // A skipped group keeps the earlier toggle; otherwise the model is read again below.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val enableOrderTrackingStubs = state.orderTrackingStubs
            OrderTrackingStubsToggle(
                0,
                composer,
                modifier = null,
                onOrderTrackingStubsChanged = actions.onOrderTrackingStubsChange,
                enableOrderTrackingStubs = enableOrderTrackingStubs,
            )
        }
    }
}
