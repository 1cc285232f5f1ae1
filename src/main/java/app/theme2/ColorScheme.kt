/*
 * Holds a theme's colours as 59 Compose mutable states built from the constructor arguments, and
 * exposes them in three ways: the raw state properties, value getters named after some of them,
 * and read-only properties named by role. Both factories pass their callers' 13 leading arguments
 * straight through and fill the rest from AppColors. Every accessor reads a state's value, so a
 * composable or snapshot observer that reads one is notified when that state is written. The
 * states use neverEqualPolicy, so a write counts as a change even when the new Color equals the
 * old one.
 */
package app.theme2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.graphics.Color

// Theme colors, each held as observable state
class ColorScheme(colorPrimaryA: Color, colorB: Color, colorC: Color, colorD: Color, colorE: Color, colorF: Color, colorG: Color, colorH: Color, colorI: Color, colorJ: Color, colorK: Color, colorL: Color, colorM: Color, colorN: Color, colorO: Color, colorP: Color, colorQ: Color, colorR: Color, colorS: Color, colorT: Color, colorU: Color, colorV: Color, colorW: Color, colorX: Color, colorY: Color, colorZ: Color, colorUpperA: Color, colorUpperB: Color, colorUpperC: Color, colorUpperD: Color, colorUpperE: Color, colorUpperF: Color, colorUpperG: Color, colorUpperH: Color, colorUpperI: Color, colorUpperJ: Color, colorUpperK: Color, colorUpperL: Color, colorUpperM: Color, colorUpperN: Color, colorUpperO: Color, colorUpperP: Color, colorUpperQ: Color, colorUpperR: Color, colorUpperS: Color, colorUpperT: Color, colorUpperU: Color, colorUpperV: Color, colorUpperW: Color, colorUpperX: Color, colorUpperY: Color, colorUpperZ: Color, colorA0: Color, colorB0: Color, colorC0: Color, colorD0: Color, colorE0: Color, colorF0: Color, colorG0: Color) {
    /**
     * Each initializer reads the constructor parameter of the same name, because inside
     * initializers the parameter shadows the property. The public val is the MutableState itself,
     * so a caller can set its value to recolour a single entry in place without building a new
     * scheme.
     */
    val colorPrimaryA = mutableStateOf(colorPrimaryA, neverEqualPolicy())
    val colorB = mutableStateOf(colorB, neverEqualPolicy())
    val colorC = mutableStateOf(colorC, neverEqualPolicy())
    val colorD = mutableStateOf(colorD, neverEqualPolicy())
    val colorE = mutableStateOf(colorE, neverEqualPolicy())
    val colorF = mutableStateOf(colorF, neverEqualPolicy())
    val colorG = mutableStateOf(colorG, neverEqualPolicy())
    val colorH = mutableStateOf(colorH, neverEqualPolicy())
    val colorI = mutableStateOf(colorI, neverEqualPolicy())
    val colorJ = mutableStateOf(colorJ, neverEqualPolicy())
    /**
     * colorC, colorF, colorH and colorJ through colorM get no role property and no getter, so they
     * are read only through these state properties.
     */
    val colorK = mutableStateOf(colorK, neverEqualPolicy())
    val colorL = mutableStateOf(colorL, neverEqualPolicy())
    val colorM = mutableStateOf(colorM, neverEqualPolicy())
    val colorN = mutableStateOf(colorN, neverEqualPolicy())
    val colorO = mutableStateOf(colorO, neverEqualPolicy())
    val colorP = mutableStateOf(colorP, neverEqualPolicy())
    val colorQ = mutableStateOf(colorQ, neverEqualPolicy())
    val colorR = mutableStateOf(colorR, neverEqualPolicy())
    val colorS = mutableStateOf(colorS, neverEqualPolicy())
    val colorT = mutableStateOf(colorT, neverEqualPolicy())
    val colorU = mutableStateOf(colorU, neverEqualPolicy())
    val colorV = mutableStateOf(colorV, neverEqualPolicy())
    val colorW = mutableStateOf(colorW, neverEqualPolicy())
    val colorX = mutableStateOf(colorX, neverEqualPolicy())
    val colorY = mutableStateOf(colorY, neverEqualPolicy())
    val colorZ = mutableStateOf(colorZ, neverEqualPolicy())
    /**
     * colorUpperA through colorUpperZ are always filled from AppColors by the factories. The
     * status colours further down are the pairs from colorUpperJ through colorUpperQ.
     */
    val colorUpperA = mutableStateOf(colorUpperA, neverEqualPolicy())
    val colorUpperB = mutableStateOf(colorUpperB, neverEqualPolicy())
    val colorUpperC = mutableStateOf(colorUpperC, neverEqualPolicy())
    val colorUpperD = mutableStateOf(colorUpperD, neverEqualPolicy())
    val colorUpperE = mutableStateOf(colorUpperE, neverEqualPolicy())
    val colorUpperF = mutableStateOf(colorUpperF, neverEqualPolicy())
    val colorUpperG = mutableStateOf(colorUpperG, neverEqualPolicy())
    val colorUpperH = mutableStateOf(colorUpperH, neverEqualPolicy())
    val colorUpperI = mutableStateOf(colorUpperI, neverEqualPolicy())
    val colorUpperJ = mutableStateOf(colorUpperJ, neverEqualPolicy())
    val colorUpperK = mutableStateOf(colorUpperK, neverEqualPolicy())
    val colorUpperL = mutableStateOf(colorUpperL, neverEqualPolicy())
    val colorUpperM = mutableStateOf(colorUpperM, neverEqualPolicy())
    val colorUpperN = mutableStateOf(colorUpperN, neverEqualPolicy())
    val colorUpperO = mutableStateOf(colorUpperO, neverEqualPolicy())
    val colorUpperP = mutableStateOf(colorUpperP, neverEqualPolicy())
    val colorUpperQ = mutableStateOf(colorUpperQ, neverEqualPolicy())
    val colorUpperR = mutableStateOf(colorUpperR, neverEqualPolicy())
    val colorUpperS = mutableStateOf(colorUpperS, neverEqualPolicy())
    val colorUpperT = mutableStateOf(colorUpperT, neverEqualPolicy())
    val colorUpperU = mutableStateOf(colorUpperU, neverEqualPolicy())
    val colorUpperV = mutableStateOf(colorUpperV, neverEqualPolicy())
    val colorUpperW = mutableStateOf(colorUpperW, neverEqualPolicy())
    val colorUpperX = mutableStateOf(colorUpperX, neverEqualPolicy())
    val colorUpperY = mutableStateOf(colorUpperY, neverEqualPolicy())
    val colorUpperZ = mutableStateOf(colorUpperZ, neverEqualPolicy())
    /**
     * colorA0 and colorE0 have getters and colorG0 backs handle. colorB0, colorC0, colorD0 and
     * colorF0 are reachable only through their properties.
     */
    val colorA0 = mutableStateOf(colorA0, neverEqualPolicy())
    val colorB0 = mutableStateOf(colorB0, neverEqualPolicy())
    val colorC0 = mutableStateOf(colorC0, neverEqualPolicy())
    val colorD0 = mutableStateOf(colorD0, neverEqualPolicy())
    val colorE0 = mutableStateOf(colorE0, neverEqualPolicy())
    val colorF0 = mutableStateOf(colorF0, neverEqualPolicy())
    val colorG0 = mutableStateOf(colorG0, neverEqualPolicy())

    /**
     * Each getter shares its name with a property. colorP is the state holder, and colorP()
     * unwraps it to the state's value. Only some colors
     * have such a getter; the others are read through their public properties.
     */
    fun colorP(): Color = this.colorP.value

    /**
     * colorN() and border read the same state, so both reflect a write to colorN.
     */
    fun colorN(): Color = this.colorN.value

    fun colorA0(): Color = this.colorA0.value

    /**
     * colorUpperX() and error read the same state. That is paletteColor01 in the light factory and
     * paletteColor23 in the dark factory.
     */
    fun colorUpperX(): Color = this.colorUpperX.value

    fun colorQ(): Color = this.colorQ.value

    fun colorR(): Color = this.colorR.value

    fun colorO(): Color = this.colorO.value

    fun colorUpperB(): Color = this.colorUpperB.value

    fun colorE0(): Color = this.colorE0.value

    fun colorB(): Color = this.colorB.value

    fun colorE(): Color = this.colorE.value

    fun colorW(): Color = this.colorW.value

    fun colorT(): Color = this.colorT.value

    fun colorU(): Color = this.colorU.value

    /**
     * This getter is named colorA but unwraps colorPrimaryA, because no property is called colorA.
     * It returns the same value as primary.
     */
    fun colorA(): Color = this.colorPrimaryA.value

    fun colorD(): Color = this.colorD.value

    fun colorV(): Color = this.colorV.value

    fun colorUpperZ(): Color = this.colorUpperZ.value

    fun colorS(): Color = this.colorS.value

    /*
     * The colours by role, as the composables read them. Each reads its state, so a composable
     * that reads one recomposes when ThemeHost.ProvideColors switches the scheme. The first 13
     * states come from the brand variant (primary first), the others are the fixed light or dark
     * palette (background, then text on it, then secondary text; surface, then text on it...).
     */
    val primary: Color get() = colorPrimaryA.value
    /**
     * onPrimary and onSecondary sit next to their base colours (colorB after colorPrimaryA, colorE
     * after colorD). colorC between them has no role.
     */
    val onPrimary: Color get() = colorB.value
    val secondary: Color get() = colorD.value
    val onSecondary: Color get() = colorE.value
    /**
     * accent reads colorI and iconTint reads colorG, so the role order does not follow the state
     * order.
     */
    val accent: Color get() = colorI.value
    val iconTint: Color get() = colorG.value
    val border: Color get() = colorN.value
    /**
     * With createLightColors, background and surface are both paletteColor02 and textPrimary and
     * onSurface are paletteColor03. With createDarkColors they are paletteColor20 and
     * paletteColor02.
     */
    val background: Color get() = colorP.value
    val textPrimary: Color get() = colorQ.value
    val textSecondary: Color get() = colorR.value
    val surface: Color get() = colorS.value
    val onSurface: Color get() = colorT.value
    val onSurfaceVariant: Color get() = colorU.value
    val fieldBackground: Color get() = colorV.value
    val inversePrimary: Color get() = colorY.value
    val onInverse: Color get() = colorZ.value
    /**
     * In both factories each status text is paletteColor02 and the backgrounds differ by tier.
     * Only the platinum background changes between light (paletteColor25) and dark
     * (paletteColor32).
     */
    val defaultStatusBackground: Color get() = colorUpperJ.value
    val defaultStatusText: Color get() = colorUpperK.value
    val silverStatusBackground: Color get() = colorUpperL.value
    val silverStatusText: Color get() = colorUpperM.value
    val goldStatusBackground: Color get() = colorUpperN.value
    val goldStatusText: Color get() = colorUpperO.value
    val platinumStatusBackground: Color get() = colorUpperP.value
    val platinumStatusText: Color get() = colorUpperQ.value
    val muted: Color get() = colorUpperW.value
    val error: Color get() = colorUpperX.value
    /**
     * handle is paletteColor38 in both factories, so it does not change with the light or dark
     * palette.
     */
    val handle: Color get() = colorG0.value
}
