package ui.choice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ChoiceSelectLambda (
    val onToggle: (Boolean) -> Unit,
    val selected: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the scope reports unchanged, both items are skipped.
        if (((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val trueLabel = stringResource(2132017977, composer)
            val modifier = Modifier
            ChoiceItem(6, composer, scope.a(modifier, true), trueLabel, onToggle, true, selected)

            // The false item is selected exactly when selected is false, so one of the two items
            // is always selected.
            val notSelected = !selected
            val falseLabel = stringResource(2132017974, composer)
            ChoiceItem(6, composer, scope.a(modifier, true), falseLabel, onToggle, false, notSelected)
        }
    }
}
