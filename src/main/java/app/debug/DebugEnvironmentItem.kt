/*
 * Shows the environment section as a lazy list item, passing the current environment string and
 * the onEnvironmentChange setter.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class DebugEnvironmentItem(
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
            // Unlike the toggles, this call passes composer and the zero change mask after the
            // named arguments, in the callee's trailing positions.
            TwsEnvironmentSection(
                environment = state.environment,
                modifier = null,
                onChangeEnvironment = actions.onEnvironmentChange,
                composer,
                0,
            )
        }
    }
}
