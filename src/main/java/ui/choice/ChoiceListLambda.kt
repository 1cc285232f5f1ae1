/*
 * Draws one button per string in choices, marks the entry at selectedIndex as selected and reports
 * the index of a clicked entry to onSelect.
 */
package ui.choice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ChoiceListLambda constructor(
    val selectedIndex: Int,
    val choices: ArrayList<String>,
    val onSelect: (Int) -> Unit,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        choices.forEachIndexed { index, label ->
            val isSelected = index == selectedIndex
            val onClick = remember(onSelect, index) { { onSelect(index) } }
            showButton(
                label, isSelected, onClick,
                with(scope) { Modifier.weight(1f, true) }
            )
        }
    }
}
