/*
 * Shows a top bar with a fixed title, forwarding navigation clicks to onAction.
 */
package app.stopwatch

import androidx.compose.runtime.Composable
import topbar.ScreenTopBar

@Composable
fun ProgressBannerContent(
    onAction: () -> Unit
) {
    ScreenTopBar(title = "Order tracking progress", onNavigationClick = onAction)
}
