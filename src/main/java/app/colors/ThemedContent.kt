package app.colors

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.theme2.ColorScheme

/**
 * Shows [content] inside a Material theme whose colors are taken from [colors].
 * The theme is light unless [isDark] is set.
 */
@Composable
fun ThemedContent(
  colors: ColorScheme,
  isDark: Boolean,
  content: @Composable () -> Unit,
) {
  // isLight is the inverse of isDark. Both variant slots reuse primary and secondary, so Material
  // components never read the scheme's own variant colors.
  MaterialTheme(
    colors = Colors(
      isLight = !isDark,
      primary = colors.primary,
      onPrimary = colors.onPrimary,
      surface = colors.surface,
      onSurface = colors.onSurface,
      error = colors.error,
      onError = colors.onPrimary,
      secondary = colors.secondary,
      onSecondary = colors.onSecondary,
      background = colors.background,
      onBackground = colors.onSurface,
      primaryVariant = colors.primary,
      secondaryVariant = colors.secondary,
    ),
    content = content,
  )
}
