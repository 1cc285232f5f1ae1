/*
 * Returns a composable that draws an option button for every index except the selected one.
 */
package app.compose.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

fun IndexedLambda(selectedIndex: Int, onSelectIndex: (Int) -> Unit): @Composable (Int) -> Unit = { index ->
    // The selected value itself is not shown
    if (selectedIndex != index) {
        // Keyed on both the callback and the index, so the click lambda is rebuilt only when
        // either changes.
        val onClick = remember(onSelectIndex, index) { { onSelectIndex(index) } }
        optionButton(index, selectedIndex, onClick)
    }
}
