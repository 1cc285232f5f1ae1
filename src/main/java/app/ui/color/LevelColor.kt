/*
 * Maps alert and civility levels to colors from LocalThemeColors, so each function must be called
 * inside a composition that provides that local. All three functions use the same four level color
 * slots, and only the civility mapping can return null.
 */
package app.ui.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.loyalty.home.AlertLevel
import app.model.CivilityType
import app.colors.ThemeHost.LocalThemeColors

@Composable
fun getLevelColor(level: AlertLevel): Color {
    val t = LocalThemeColors.current
    return when (level) {
        AlertLevel.Normal -> t.level1Color.value
        AlertLevel.Attention -> t.level2Color.value
        AlertLevel.Critical -> t.level3Color.value
        AlertLevel.None -> t.level4Color.value
    }
}

@Composable
fun getLevelColorOrNull(level: CivilityType): Color? {
    val t = LocalThemeColors.current
    return when (level) {
        // FineTuning and Base have no level color, so callers must handle a null result.
        CivilityType.FineTuning -> null
        CivilityType.Base -> null
        CivilityType.Committed -> t.level1Color.value
        CivilityType.Human -> t.level2Color.value
        CivilityType.Expert -> t.level3Color.value
        CivilityType.Partially -> t.level4Color.value
    }
}

@Composable
fun getLevelContainerColor(level: AlertLevel): Color {
    // Uses the same level-to-slot order as getLevelColor but reads the container colors instead.
    val t = LocalThemeColors.current
    return when (level) {
        AlertLevel.Normal -> t.level1ContainerColor.value
        AlertLevel.Attention -> t.level2ContainerColor.value
        AlertLevel.Critical -> t.level3ContainerColor.value
        AlertLevel.None -> t.level4ContainerColor.value
    }
}
