package ui.choice

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A titled list of choices, the one at [selectedIndex] shown selected; a tap gives its index (the first commit's [showLabels]). */
@Composable
fun ChoiceButtons(
    title: String,
    items: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    showLabels(title, ArrayList(items), selectedIndex, onSelect, modifier)
}
