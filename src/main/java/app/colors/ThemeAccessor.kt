package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.AppDimensions
import app.theme.AppTypography
import app.theme2.ColorScheme

/**
 * The brand variants of the theme, and the colors, dimensions and typography that the nearest
 * [ThemeHost.ThemedContainer] provides.
 */
object ThemeAccessor {

    /** The brand variants; the theme attribute `themeColor` names one (see ThemeHost.resolveVariant). */
    enum class ThemeVariant {
        GP,
        SERVICE,
        CLUB,
        CLUB_PREMIUM,
        GREEN,
    }

    val colors: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = ThemeHost.LocalThemeColors.current

    val dimensions: AppDimensions
        @Composable
        @ReadOnlyComposable
        get() = ThemeHost.LocalSurfaceColors.current

    /** [dimensions] read through an explicit composer, as hand-expanded Compose code reads it. */
    @OptIn(InternalComposeApi::class)
    fun dimensions(composer: Composer): AppDimensions = composer.consume(ThemeHost.LocalSurfaceColors)

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = ThemeHost.LocalButtonColors.current
}
