/*
 * Builds the navigation button for the top bar: an IconButton that calls onClick, whose content is
 * IconLabelContent tinted with color.
 */
package app.loyalty.ui

import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

class ToolbarWithIconContent(
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    val color: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }
        // composableLambda remembers the wrapper under this key and updates its block, so
        // IconButton gets the same instance on each run.
        val icon = composableLambda(composer, -1787696665, true, IconLabelContent(color))
        val button: @Composable () -> Unit = { IconButton(onClick, modifier) { icon.invoke(currentComposer, 0) } }
        @Suppress("UNCHECKED_CAST")
        (button as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
