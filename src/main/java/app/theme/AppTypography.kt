package app.theme

import androidx.compose.ui.text.TextStyle
import app.colors.TextStyles

/**
 * The app's text styles, provided by [app.colors.ThemeHost.ThemedContainer]. By default each role
 * takes one of the [TextStyles] set in the app's font family.
 */
class AppTypography(
    val title: TextStyle = TextStyles.heading2,
    val body: TextStyle = TextStyles.heading4,
    val small: TextStyle = TextStyles.subtitle2,
    val button: TextStyle = TextStyles.labelMedium,
    val label: TextStyle = TextStyles.labelSmall,
    val input: TextStyle = TextStyles.subtitle2,
    val subtitle: TextStyle = TextStyles.heading3,
    val secondary: TextStyle = TextStyles.subtitle1,
    val caption: TextStyle = TextStyles.caption,
    val headline: TextStyle = TextStyles.heading1,
)
