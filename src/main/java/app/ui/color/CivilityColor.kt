package app.ui.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.model.CivilityType

/** The colour of a loyalty level's badge; null for the levels that show none. */
@Composable
fun CivilityType.getLevelColorOrNull(): Color? = when (this) {
    CivilityType.NONE, CivilityType.ERROR -> null
    CivilityType.IVORY -> Color(0xFF8D7B55)
    CivilityType.SILVER -> Color(0xFF6E7378)
    CivilityType.GOLD -> Color(0xFFA07800)
    CivilityType.PLATINUM -> Color(0xFF3C4650)
}
