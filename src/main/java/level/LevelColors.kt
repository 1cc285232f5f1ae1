package level

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.loyalty.home.AlertLevel

/** The colour of a loyalty level (text and icons drawn on its container). */
@Composable
fun getLevelColor(level: AlertLevel): Color = when (level) {
    AlertLevel.IVORY -> Color(0xFF6B5B3E)
    AlertLevel.SILVER -> Color(0xFF4A4F55)
    AlertLevel.GOLD -> Color(0xFF6E5200)
    AlertLevel.PLATINUM -> Color(0xFF2E3440)
}

/** The light background of a loyalty level. */
@Composable
fun getLevelContainerColor(level: AlertLevel): Color = when (level) {
    AlertLevel.IVORY -> Color(0xFFF4EEDC)
    AlertLevel.SILVER -> Color(0xFFE1E4E8)
    AlertLevel.GOLD -> Color(0xFFF6E3A1)
    AlertLevel.PLATINUM -> Color(0xFFD3D8E0)
}
