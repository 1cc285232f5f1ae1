/*
 * Chooses the app's color scheme from a brand variant and light or dark mode, and shares it with
 * typography and dimensions through three static composition locals. ThemedContainer takes the
 * mode from the configuration's night bits and the variant from the context theme via
 * resolveVariant. It builds a fresh scheme on each composition and hands it to ProvideColors.
 * ProvideColors keeps the first scheme it sees as the single provided instance and copies each
 * later scheme's state values into it, so readers of LocalThemeColors follow theme changes through
 * state reads. The same freshly built scheme also feeds ThemedContent, which maps part of it onto
 * Material colors around the caller's content.
 */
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
import app.R
import app.theme.AppDimensions
import app.theme.AppTypography
import app.theme2.ColorScheme
import app.theme2.ColorSchemeFactory.Companion.createDarkColors as darkColorScheme
import app.theme2.Preconditions.Companion.createDefaultColorScheme as defaultLightColorScheme
import app.theme2.Preconditions.Companion.createLightColors as lightColorScheme

/**
 * Holds the composition locals for the app's colors, typography and dimensions
 * and the [ThemedContainer] composable that provides them.
 */
object ThemeHost {

  /**
   * This is a static local, but ProvideColors always provides the same remembered instance.
   * Changing the theme therefore never invalidates readers through this local; they pick up new
   * colors from the scheme's updated states. Without a ThemedContainer above, readers get a fresh
   * default light ColorScheme.
   */
  val LocalThemeColors = staticCompositionLocalOf { defaultLightColorScheme() }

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
  @JvmStatic
  @Composable
  fun ThemedContainer(
    isDark: Boolean = (LocalConfiguration.current.uiMode and
        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    variant: ThemeAccessor.ThemeVariant = resolveVariant(LocalContext.current),
    typography: AppTypography = LocalButtonColors.current,
    dimensions: AppDimensions = LocalSurfaceColors.current,
    content: @Composable () -> Unit,
  ) {
    // The scheme is rebuilt on every composition and is not remembered here; ProvideColors is what
    // keeps one instance stable. The factory arguments are positional, so swapping two of them
    // changes which role gets which palette color. Example: if the uiMode night bits equal
    // UI_MODE_NIGHT_YES and the theme names the club color, the CLUB branch calls darkColorScheme.
    val colors: ColorScheme = when (variant) {
      // GP light builds no scheme from palette colors. It calls defaultLightColorScheme, the same
      // factory that supplies LocalThemeColors when no container is above, so GP light matches
      // that fallback.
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
      // SERVICE dark passes the same arguments as GP dark except the fourth, eighth and ninth,
      // where paletteColor28, paletteColor02 and paletteColor23 replace paletteColor24,
      // paletteColor23 and paletteColor02. Unlike GP, its light scheme is built explicitly.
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
      // CLUB's dark and light schemes differ only in the seventh, eighth and thirteenth arguments;
      // every other position passes the same palette color in both modes.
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
      // CLUB_PREMIUM repeats CLUB in both modes except the fourth and twelfth arguments, where
      // paletteColor14 replaces paletteColor05. A change meant for both club variants has to be
      // made in both branches.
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
      // GREEN dark differs from SERVICE dark only in the first, third, fourth and ninth arguments.
      // GREEN light differs from SERVICE light only in the first, third, seventh, ninth and
      // twelfth.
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
    // ThemedContent receives the freshly built scheme rather than the remembered instance, so the
    // Material colors come straight from the current variant and mode. It runs inside the
    // provider's content, so it and the caller's content both see the locals set by ProvideColors.
    ProvideColors(
      colors = colors,
      typography = typography,
      dimensions = dimensions,
      content = { ThemedContent(colors, isDark, content) },
    )
  }

  /**
   * Callers may pass a new ColorScheme on each call, but only its state values are used after the
   * first composition. The object exposed by LocalThemeColors stays the one remembered on the
   * first call.
   */
  @JvmStatic
  @Composable
  fun ProvideColors(
    colors: ColorScheme,
    typography: AppTypography,
    dimensions: AppDimensions,
    content: @Composable () -> Unit,
  ) {
    // The first scheme passed in stays the provided instance; later schemes only update its states.
    val snap = remember { colors }
    // Each assignment writes a state during composition, so composables that read that color from
    // the provided instance recompose with the new value. A color state not copied in this block
    // keeps the first scheme's value, so any color added to ColorScheme needs its own line here.
    // On the first composition snap and colors are the same object, and each line assigns a value
    // to itself.
    snap.colorPrimaryA.value = colors.colorPrimaryA.value
    snap.colorB.value = colors.colorB.value
    snap.colorC.value = colors.colorC.value
    snap.colorD.value = colors.colorD.value
    snap.colorE.value = colors.colorE.value
    snap.colorF.value = colors.colorF.value
    snap.colorG.value = colors.colorG.value
    snap.colorH.value = colors.colorH.value
    snap.colorI.value = colors.colorI.value
    snap.colorJ.value = colors.colorJ.value
    snap.colorK.value = colors.colorK.value
    snap.colorL.value = colors.colorL.value
    snap.colorM.value = colors.colorM.value
    snap.colorN.value = colors.colorN.value
    snap.colorO.value = colors.colorO.value
    snap.colorP.value = colors.colorP.value
    snap.colorQ.value = colors.colorQ.value
    snap.colorR.value = colors.colorR.value
    snap.colorS.value = colors.colorS.value
    snap.colorT.value = colors.colorT.value
    snap.colorU.value = colors.colorU.value
    snap.colorV.value = colors.colorV.value
    snap.colorW.value = colors.colorW.value
    snap.colorX.value = colors.colorX.value
    snap.colorY.value = colors.colorY.value
    snap.colorZ.value = colors.colorZ.value
    snap.colorUpperA.value = colors.colorUpperA.value
    snap.colorUpperB.value = colors.colorUpperB.value
    snap.colorUpperC.value = colors.colorUpperC.value
    snap.colorUpperD.value = colors.colorUpperD.value
    snap.colorUpperE.value = colors.colorUpperE.value
    snap.colorUpperF.value = colors.colorUpperF.value
    snap.colorUpperG.value = colors.colorUpperG.value
    snap.colorUpperH.value = colors.colorUpperH.value
    snap.colorUpperI.value = colors.colorUpperI.value
    snap.colorUpperJ.value = colors.colorUpperJ.value
    snap.colorUpperK.value = colors.colorUpperK.value
    snap.colorUpperL.value = colors.colorUpperL.value
    snap.colorUpperM.value = colors.colorUpperM.value
    snap.colorUpperN.value = colors.colorUpperN.value
    snap.colorUpperO.value = colors.colorUpperO.value
    snap.colorUpperP.value = colors.colorUpperP.value
    snap.colorUpperQ.value = colors.colorUpperQ.value
    snap.colorUpperR.value = colors.colorUpperR.value
    snap.colorUpperS.value = colors.colorUpperS.value
    snap.colorUpperT.value = colors.colorUpperT.value
    snap.colorUpperU.value = colors.colorUpperU.value
    snap.colorUpperV.value = colors.colorUpperV.value
    snap.colorUpperW.value = colors.colorUpperW.value
    snap.colorUpperX.value = colors.colorUpperX.value
    snap.colorUpperY.value = colors.colorUpperY.value
    snap.colorUpperZ.value = colors.colorUpperZ.value
    snap.colorA0.value = colors.colorA0.value
    snap.colorB0.value = colors.colorB0.value
    snap.colorC0.value = colors.colorC0.value
    snap.colorD0.value = colors.colorD0.value
    snap.colorE0.value = colors.colorE0.value
    snap.colorF0.value = colors.colorF0.value
    snap.colorG0.value = colors.colorG0.value

    // snap is provided instead of colors, so LocalThemeColors keeps the same instance across
    // calls. typography and dimensions go through as passed. Because their locals are static,
    // providing a different instance recomposes all of content rather than only its readers.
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
    // Index 0 in getString refers to the single attribute requested here. If the theme does not
    // set themeColor, getString yields null, no branch below matches and the variant is GP. The
    // TypedArray is recycled before the comparison because the string has already been read out.
    val attrs = context.theme.obtainStyledAttributes(intArrayOf(R.attr.themeColor))
    val themeColor = attrs.getString(0)
    attrs.recycle()
    // Branches are compared with equals in order and the first match wins, so if two of these
    // resource strings were equal, the earlier variant would always be chosen. Example: a
    // themeColor equal to R.string.theme_color_club gives CLUB.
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
