/*
 * Applies the given padding, which ActionSurface takes from its Scaffold, after the caller's
 * modifier and shows the stopwatch screen inside it.
 */
package app.stopwatch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PaddedScreenContent(
    modifier: Modifier,
    paddingValues: PaddingValues
) {
    StopwatchScreen(modifier = modifier.padding(paddingValues))
}
