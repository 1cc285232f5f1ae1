/*
 * Shows one lap as centred body-styled text read from the shared lap state at index; the index
 * must lie within laps.value, which the LazyColumn item count provides.
 */
package app.stopwatch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextAlign
import app.colors.ThemeHost.LocalButtonColors
import typography.BasicText

@Composable
fun LazyItemScope.LapItemContent(
    laps: MutableState<List<String>>,
    index: Int
) {
    BasicText(
        text = laps.value[index],
        style = LocalButtonColors.current.body,
        textAlign = TextAlign.Center
    )
}
