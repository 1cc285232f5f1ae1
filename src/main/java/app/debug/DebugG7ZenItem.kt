/*
 * Emits the G7Zen toggle as a lazy list item, bound to isG7ZenEnabled for its checked value and to
 * onG7ZenChange for changes.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class DebugG7ZenItem(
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
            // Whenever the skip test fails, isG7ZenEnabled is read again, so the toggle matches
            // the model at this composition.
            val enableG7Zen = state.isG7ZenEnabled
            G7ZenToggle(
                0,
                composer,
                modifier = null,
                onG7ZenChange = actions.onG7ZenChange,
                enableG7Zen = enableG7Zen,
            )
        }
    }
}
