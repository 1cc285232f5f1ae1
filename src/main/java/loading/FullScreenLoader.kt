package loading

import androidx.compose.runtime.Composable

/** A spinner over the whole screen, while there is nothing else to show. */
@Composable
fun FullScreenLoader() = LoadingIndicator()
