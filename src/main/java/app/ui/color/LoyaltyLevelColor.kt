package app.ui.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import model.LoyaltyLevel

/** The colour of a loyalty level's pill on home; null for the levels that show none. */
@Composable
fun LoyaltyLevel.getLevelColorOrNull(): Color? = when (this) {
    LoyaltyLevel.Starter, LoyaltyLevel.Bronze -> null
    LoyaltyLevel.Silver -> Color(0xFF6E7378)
    LoyaltyLevel.Gold -> Color(0xFFA07800)
    LoyaltyLevel.Platinum -> Color(0xFF3C4650)
    LoyaltyLevel.Diamond -> Color(0xFF1E5A8C)
}
