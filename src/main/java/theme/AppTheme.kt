package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.colors.ThemeHost
import app.theme.AppDimensions
import app.theme.AppTypography
import app.theme2.ColorScheme

/**
 * The app's theme: `AppTheme { ... }` shows its content inside [ThemeHost.ThemedContainer], and
 * [colors], [dimensions] and [typography] read what the nearest ThemedContainer provides.
 */
object AppTheme {

    val colors: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = ThemeHost.LocalThemeColors.current

    val dimensions: AppDimensions
        @Composable
        @ReadOnlyComposable
        get() = ThemeHost.LocalSurfaceColors.current

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = ThemeHost.LocalButtonColors.current

    /** Shows [content] in the brand variant and light or dark mode of the context. */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        ThemeHost.ThemedContainer(content = content)
    }
}
