/*
 * Shows a segmented picker over five fixed text size values, passing the chosen string unchanged
 * to the caller.
 */
package app.debug

import androidx.compose.runtime.Composable
import components.SegmentedPicker

@Composable
internal fun TextSizePicker(
    selectedValue: String,
    onValueSelected: (String) -> Unit,
) {
    SegmentedPicker(
        selectedValue = selectedValue,
        items = listOf("500", "750", "1000", "1250", "1500"),
        onSelected = onValueSelected,
    )
}
