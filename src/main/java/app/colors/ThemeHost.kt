package app.colors

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.ui.colors.AppColors
import app.ui.scheme.ColorScheme
import app.ui.scheme.darkColorScheme
import app.ui.scheme.defaultLightColorScheme
import app.ui.scheme.lightColorScheme
import app.ui.theme.AppDimensions
import app.ui.theme.AppTypography

/**
 * Holds the composition locals for the app's colors, typography and dimensions
 * and the [ThemedContainer] composable that provides them.
 */
object ThemeHost {

  /**
   * This is a static local, but ProvideColors always provides the same remembered instance.
   * Changing the theme therefore never invalidates readers through this local; they pick up new
   * colors from the scheme's updated states. Without a ThemedContainer above, readers get a fresh
   * default ColorScheme().
   */
  val LocalThemeColors = staticCompositionLocalOf { ColorScheme() }

  /**
   * Composition local for the [AppTypography] provided by [ThemedContainer].
   */
  val LocalButtonColors = staticCompositionLocalOf { AppTypography() }

  /**
   * Composition local for the [AppDimensions] provided by [ThemedContainer].
   */
  val LocalSurfaceColors = staticCompositionLocalOf { AppDimensions() }

  /**
   * Builds the [ColorScheme] of [variant] for light or dark mode and provides it,
   * together with [typography] and [dimensions], to [content] inside a Material theme.
   *
   * @param isDark Whether the dark colors are used; defaults to the night mode of the configuration.
   * @param variant Brand variant to apply; defaults to the one named by the context's theme.
   * @param typography Typography to provide; defaults to the one currently provided.
   * @param dimensions Dimensions to provide; defaults to the ones currently provided.
   * @param content Composable content that receives the theme colors and dimensions.
   */
  @Composable
  fun ThemedContainer(
    isDark: Boolean = (LocalConfiguration.current.uiMode and
        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    variant: ThemeAccessor.ThemeVariant = resolveVariant(LocalContext.current),
    typography: AppTypography = LocalButtonColors.current,
    dimensions: AppDimensions = LocalSurfaceColors.current,
    content: @Composable () -> Unit,
  ) {
    // This is an exhaustive when with no else, so a new ThemeVariant will not compile until it
    // gets a branch here. The thirteen arguments are positional, so swapping two changes which
    // role each palette color fills.
    val colors: ColorScheme = when (variant) {
      // GP is also the fallback of resolveVariant. Its light mode uses the stock light scheme
      // rather than an explicit palette list.
      ThemeAccessor.ThemeVariant.GP ->
        if (isDark) darkColorScheme(
          AppColors.paletteColor23,
          AppColors.paletteColor02,
          AppColors.paletteColor39,
          AppColors.paletteColor24,
          AppColors.paletteColor02,
          AppColors.paletteColor06,
          AppColors.paletteColor02,
          AppColors.paletteColor23,
          AppColors.paletteColor02,
          AppColors.paletteColor28,
          AppColors.paletteColor02,
          AppColors.paletteColor02,
          AppColors.paletteColor31,
        )
        else defaultLightColorScheme()
      // This matches the GP dark list except for the fourth argument, 28 instead of 24, and the
      // eighth and ninth arguments, which are swapped.
      ThemeAccessor.ThemeVariant.SERVICE ->
        if (isDark) darkColorScheme(
          AppColors.paletteColor23,
          AppColors.paletteColor02,
          AppColors.paletteColor39,
          AppColors.paletteColor28,
          AppColors.paletteColor02,
          AppColors.paletteColor06,
          AppColors.paletteColor02,
          AppColors.paletteColor02,
          AppColors.paletteColor23,
          AppColors.paletteColor28,
          AppColors.paletteColor02,
          AppColors.paletteColor02,
          AppColors.paletteColor31,
        )
        else lightColorScheme(
          AppColors.paletteColor01,
          AppColors.paletteColor02,
          AppColors.paletteColor39,
          AppColors.paletteColor03,
          AppColors.paletteColor02,
          AppColors.paletteColor06,
          AppColors.paletteColor22,
          AppColors.paletteColor02,
          AppColors.paletteColor01,
          AppColors.paletteColor02,
          AppColors.paletteColor03,
          AppColors.paletteColor05,
          AppColors.paletteColor05,
        )
      ThemeAccessor.ThemeVariant.CLUB ->
        if (isDark) darkColorScheme(
          AppColors.paletteColor08,
          AppColors.paletteColor02,
          AppColors.paletteColor40,
          AppColors.paletteColor05,
          AppColors.paletteColor02,
          AppColors.paletteColor06,
          AppColors.paletteColor02,
          AppColors.paletteColor23,
          AppColors.paletteColor02,
          AppColors.paletteColor06,
          AppColors.paletteColor02,
          AppColors.paletteColor05,
          AppColors.paletteColor31,
        )
        else lightColorScheme(
          AppColors.paletteColor08,
          AppColors.paletteColor02,
          AppColors.paletteColor40,
          AppColors.paletteColor05,
          AppColors.paletteColor02,
          AppColors.paletteColor06,
          AppColors.paletteColor22,
          AppColors.paletteColor01,
          AppColors.paletteColor02,
          AppColors.paletteColor06,
          AppColors.paletteColor02,
          AppColors.paletteColor05,
          AppColors.paletteColor05,
        )
      // This is identical to CLUB in both modes except the fourth and twelfth arguments, which are
      // paletteColor14 instead of paletteColor05.
      ThemeAccessor.ThemeVariant.CLUB_PREMIUM ->
        if (isDark) darkColorScheme(
          AppColors.paletteColor08,
          AppColors.paletteColor02,
          AppColors.paletteColor40,
          AppColors.paletteColor14,
          AppColors.paletteColor02,
          AppColors.paletteColor06,
          AppColors.paletteColor02,
          AppColors.paletteColor23,
          AppColors.paletteColor02,
          AppColors.paletteColor06,
          AppColors.paletteColor02,
          AppColors.paletteColor14,
          AppColors.paletteColor31,
        )
        else lightColorScheme(
          AppColors.paletteColor08,
          AppColors.paletteColor02,
          AppColors.paletteColor40,
          AppColors.paletteColor14,
          AppColors.paletteColor02,
          AppColors.paletteColor06,
          AppColors.paletteColor22,
          AppColors.paletteColor01,
          AppColors.paletteColor02,
          AppColors.paletteColor06,
          AppColors.paletteColor02,
          AppColors.paletteColor14,
          AppColors.paletteColor05,
        )
      ThemeAccessor.ThemeVariant.GREEN ->
        if (isDark) darkColorScheme(
          AppColors.paletteColor29,
          AppColors.paletteColor02,
          AppColors.paletteColor41,
          AppColors.paletteColor24,
          AppColors.paletteColor02,
          AppColors.paletteColor06,
          AppColors.paletteColor02,
          AppColors.paletteColor02,
          AppColors.paletteColor29,
          AppColors.paletteColor28,
          AppColors.paletteColor02,
          AppColors.paletteColor02,
          AppColors.paletteColor31,
        )
        else lightColorScheme(
          AppColors.paletteColor13,
          AppColors.paletteColor02,
          AppColors.paletteColor41,
          AppColors.paletteColor03,
          AppColors.paletteColor02,
          AppColors.paletteColor06,
          AppColors.paletteColor03,
          AppColors.paletteColor02,
          AppColors.paletteColor13,
          AppColors.paletteColor02,
          AppColors.paletteColor03,
          AppColors.paletteColor03,
          AppColors.paletteColor05,
        )
    }
    // ThemedContent runs inside the provider, so Material components and the app locals are set up
    // together for the same content.
    ProvideColors(
      colors = colors,
      typography = typography,
      dimensions = dimensions,
      content = { ThemedContent(colors, isDark, content) },
    )
  }

  /**
   * Provides colors, typography and dimensions to content. The first ColorScheme object passed in
   * is kept and mutated on every later call. A caller must not expect that object to keep its
   * original values.
   */
  @Composable
  fun ProvideColors(
    colors: ColorScheme,
    typography: AppTypography,
    dimensions: AppDimensions,
    content: @Composable () -> Unit,
  ) {
    // The first scheme passed in stays the provided instance; later schemes only update its states.
    val snap = remember { colors }
    // Every ColorScheme field has to be copied here. A field left out of this list would keep the
    // first scheme's value after a switch such as light to dark.
    snap.primary = colors.primary
    snap.onPrimary = colors.onPrimary
    snap.secondary = colors.secondary
    snap.onSecondary = colors.onSecondary
    snap.primaryVariant = colors.primaryVariant
    snap.onPrimaryVariant = colors.onPrimaryVariant
    snap.secondaryVariant = colors.secondaryVariant
    snap.onSecondaryVariant = colors.onSecondaryVariant
    snap.accent = colors.accent
    snap.onAccent = colors.onAccent
    snap.accentVariant = colors.accentVariant
    snap.onAccentVariant = colors.onAccentVariant
    snap.textPrimary = colors.textPrimary
    snap.textSecondary = colors.textSecondary
    snap.background = colors.background
    snap.textTertiary = colors.textTertiary
    snap.textDisabled = colors.textDisabled
    snap.surface = colors.surface
    snap.onSurface = colors.onSurface
    snap.surfaceVariant = colors.surfaceVariant
    snap.onSurfaceVariant = colors.onSurfaceVariant
    snap.outline = colors.outline
    snap.outlineVariant = colors.outlineVariant
    snap.divider = colors.divider
    snap.scrim = colors.scrim
    snap.inverseSurface = colors.inverseSurface
    snap.inverseOnSurface = colors.inverseOnSurface
    snap.inversePrimary = colors.inversePrimary
    snap.iconPrimary = colors.iconPrimary
    snap.iconSecondary = colors.iconSecondary
    snap.iconDisabled = colors.iconDisabled
    snap.buttonPrimary = colors.buttonPrimary
    snap.onButtonPrimary = colors.onButtonPrimary
    snap.buttonSecondary = colors.buttonSecondary
    snap.onButtonSecondary = colors.onButtonSecondary
    snap.buttonDisabled = colors.buttonDisabled
    snap.onButtonDisabled = colors.onButtonDisabled
    snap.link = colors.link
    snap.linkPressed = colors.linkPressed
    snap.highlight = colors.highlight
    snap.selection = colors.selection
    snap.focus = colors.focus
    snap.shadow = colors.shadow
    snap.overlay = colors.overlay
    snap.success = colors.success
    snap.onSuccess = colors.onSuccess
    snap.warning = colors.warning
    snap.onWarning = colors.onWarning
    snap.error = colors.error
    snap.errorVariant = colors.errorVariant
    snap.info = colors.info
    snap.onInfo = colors.onInfo
    snap.successContainer = colors.successContainer
    snap.warningContainer = colors.warningContainer
    snap.errorContainer = colors.errorContainer
    snap.infoContainer = colors.infoContainer
    snap.badge = colors.badge
    snap.onBadge = colors.onBadge

    // This provides snap rather than colors, so the provided instance stays the same across
    // recompositions.
    CompositionLocalProvider(
      LocalThemeColors provides snap,
      LocalButtonColors provides typography,
      LocalSurfaceColors provides dimensions,
      content = content,
    )
  }

  /**
   * Resolves the [ThemeAccessor.ThemeVariant] named by the theme's `themeColor` attribute.
   * Unknown values fall back to [ThemeAccessor.ThemeVariant.GP].
   */
  fun resolveVariant(context: Context): ThemeAccessor.ThemeVariant {
    // The TypedArray must be recycled only after the value has been read. Reading it after recycle
    // is not valid.
    val attrs = context.theme.obtainStyledAttributes(intArrayOf(R.attr.themeColor))
    // This is null when the theme does not define themeColor as a string. Null matches no branch
    // and yields GP.
    val themeColor = attrs.getString(0)
    attrs.recycle()
    // The value is compared against string resources in order, so the first equal resource wins.
    // If two resources held the same text, the later variant could never be chosen.
    return when (themeColor) {
      context.getString(R.string.theme_color_gp) -> ThemeAccessor.ThemeVariant.GP
      context.getString(R.string.theme_color_service) -> ThemeAccessor.ThemeVariant.SERVICE
      context.getString(R.string.theme_color_club) -> ThemeAccessor.ThemeVariant.CLUB
      context.getString(R.string.theme_color_club_premium) -> ThemeAccessor.ThemeVariant.CLUB_PREMIUM
      context.getString(R.string.theme_color_green) -> ThemeAccessor.ThemeVariant.GREEN
      else -> ThemeAccessor.ThemeVariant.GP
    }
  }
}
