/*
 * Draws a Scaffold whose top bar is TitleContent, wired to onBackNavigation, and whose body is
 * ContentLayout, which picks its text by showAlternate. BackNavigationBar follows the
 * restart-group protocol: it records which arguments changed, skips when allowed, and registers a
 * LoyaltyToggleContent lambda to rerun itself.
 */
package app.loyalty.ui

import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object BackNavigationBars {

    @JvmStatic
    fun BackNavigationBar(
        onBackNavigation: () -> Unit,
        modifier: Modifier?,
        showAlternate: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1850922570)
        // Bits 4 (changed) or 2 (same) are set for onBackNavigation only when the caller left them
        // unset, and 0x30 is always added for the modifier slot.
        var dirty = (if ((changed and 6) == 0) (if (restartComposer.changed(onBackNavigation)) 4 else 2) or changed else changed) or 0x30
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.changed(showAlternate)) 256 else 128)
        }
        val usedModifier: Modifier?
        if ((dirty and 0x93) == 146 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
            usedModifier = modifier
        } else {
            // the scaffold uses the caller's modifier, or the plain one when none is given
            val baseModifier = modifier ?: Modifier
            val topBar = composableLambda(restartComposer, 283399313, true, TitleContent(onBackNavigation))
            val body = composableLambda(restartComposer, -1792669000, true, ContentLayout(showAlternate))
            val scaffold: @Composable () -> Unit = {
                Scaffold(baseModifier, topBar = { topBar.invoke(currentComposer, 0) }) { padding -> body.invoke(padding, currentComposer, 0) }
            }
            @Suppress("UNCHECKED_CAST")
            (scaffold as Function2<Composer, Int, Unit>).invoke(restartComposer, 0)
            usedModifier = baseModifier
        }
        // The restart lambda gets the original changed and usedModifier. After a full run, that
        // means the modifier the scaffold used.
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            @Suppress("UNCHECKED_CAST")
            scope.updateScope(LoyaltyToggleContent(changed, usedModifier, onBackNavigation, showAlternate) as (Composer, Int) -> Unit)
        }
    }
}
