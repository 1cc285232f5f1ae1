/*
 * Emits the tutorial toggle as a lazy list item, showing showTutorial from the UI model and
 * sending changes to onTutorialChange.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class DebugTutorialItem(
    private val state: DebugConfigurationUiModel,
    private val actions: DebugConfigurationActions,
) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The group is skipped only when both skip tests pass; a composer that is not skipping
        // always emits the toggle again with showTutorial.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val enableTutorial = state.showTutorial
            TutorialToggle(
                0,
                composer,
                modifier = null,
                onTutorialChange = actions.onTutorialChange,
                enableTutorial = enableTutorial,
            )
        }
    }
}
