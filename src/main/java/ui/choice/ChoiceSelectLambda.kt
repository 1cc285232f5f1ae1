/*
 * Fills a RowScope with a true item and a false item, each labelled from a string resource and
 * given equal weight, and sends clicks from both to onToggle.
 */
package ui.choice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier

class ChoiceSelectLambda (
    val onToggle: (Boolean) -> Unit,
    val selected: Boolean,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        with(scope) {
            val trueLabel = stringResource(2132017977)
            val modifier = Modifier
            ChoiceItem(modifier.weight(1f, true), trueLabel, onToggle, true, selected)

            // The false item is shown as selected exactly when selected is false.
            val notSelected = !selected
            val falseLabel = stringResource(2132017974)
            ChoiceItem(modifier.weight(1f, true), falseLabel, onToggle, false, notSelected)
        }
    }
}
