package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's paddings, spacings and sizes, provided by [app.colors.ThemeHost.ThemedContainer].
 */
class AppDimensions {
    val horizontalPadding: Dp = 16.dp
    val verticalPadding: Dp = 16.dp
    val topPadding: Dp = 16.dp
    val bottomPadding: Dp = 24.dp
    val spacing: Dp = 8.dp
    val extraSmall: Dp = 4.dp
    val small: Dp = 8.dp
    val medium: Dp = 16.dp
    val large: Dp = 24.dp
    val cornerRadius: Dp = 8.dp
    val topBarHeight: Dp = 56.dp
    val iconSize: Dp = 24.dp
    val iconContainerSize: Dp = 40.dp
    val barHeight: Dp = 8.dp
    val indicatorSize: Dp = 24.dp
}
