package app.theme2

import graphics.ColorValue
import material.FetchCardContinuation
import runtime.ComposeStateHelper
import runtime.NeverEqualPolicy

// Theme colors, each held as observable state
class ColorScheme(colorPrimaryA: Long, colorB: Long, colorC: Long, colorD: Long, colorE: Long, colorF: Long, colorG: Long, colorH: Long, colorI: Long, colorJ: Long, colorK: Long, colorL: Long, colorM: Long, colorN: Long, colorO: Long, colorP: Long, colorQ: Long, colorR: Long, colorS: Long, colorT: Long, colorU: Long, colorV: Long, colorW: Long, colorX: Long, colorY: Long, colorZ: Long, colorUpperA: Long, colorUpperB: Long, colorUpperC: Long, colorUpperD: Long, colorUpperE: Long, colorUpperF: Long, colorUpperG: Long, colorUpperH: Long, colorUpperI: Long, colorUpperJ: Long, colorUpperK: Long, colorUpperL: Long, colorUpperM: Long, colorUpperN: Long, colorUpperO: Long, colorUpperP: Long, colorUpperQ: Long, colorUpperR: Long, colorUpperS: Long, colorUpperT: Long, colorUpperU: Long, colorUpperV: Long, colorUpperW: Long, colorUpperX: Long, colorUpperY: Long, colorUpperZ: Long, colorA0: Long, colorB0: Long, colorC0: Long, colorD0: Long, colorE0: Long, colorF0: Long, colorG0: Long) {
    /**
     * In these initializers each name refers to the constructor parameter, not the property being
     * declared. Every state uses NeverEqualPolicy, so each assignment counts as a change, even one
     * that writes the same color again.
     */
    val colorPrimaryA = ComposeStateHelper.stateOf(ColorValue(colorPrimaryA), NeverEqualPolicy.instance)
    val colorB = FetchCardContinuation.colorStateOf(colorB, NeverEqualPolicy.instance)
    val colorC = FetchCardContinuation.colorStateOf(colorC, NeverEqualPolicy.instance)
    val colorD = FetchCardContinuation.colorStateOf(colorD, NeverEqualPolicy.instance)
    val colorE = FetchCardContinuation.colorStateOf(colorE, NeverEqualPolicy.instance)
    val colorF = FetchCardContinuation.colorStateOf(colorF, NeverEqualPolicy.instance)
    val colorG = FetchCardContinuation.colorStateOf(colorG, NeverEqualPolicy.instance)
    val colorH = FetchCardContinuation.colorStateOf(colorH, NeverEqualPolicy.instance)
    val colorI = FetchCardContinuation.colorStateOf(colorI, NeverEqualPolicy.instance)
    val colorJ = FetchCardContinuation.colorStateOf(colorJ, NeverEqualPolicy.instance)
    val colorK = FetchCardContinuation.colorStateOf(colorK, NeverEqualPolicy.instance)
    val colorL = FetchCardContinuation.colorStateOf(colorL, NeverEqualPolicy.instance)
    val colorM = FetchCardContinuation.colorStateOf(colorM, NeverEqualPolicy.instance)
    val colorN = FetchCardContinuation.colorStateOf(colorN, NeverEqualPolicy.instance)
    val colorO = FetchCardContinuation.colorStateOf(colorO, NeverEqualPolicy.instance)
    val colorP = FetchCardContinuation.colorStateOf(colorP, NeverEqualPolicy.instance)
    val colorQ = FetchCardContinuation.colorStateOf(colorQ, NeverEqualPolicy.instance)
    val colorR = FetchCardContinuation.colorStateOf(colorR, NeverEqualPolicy.instance)
    val colorS = FetchCardContinuation.colorStateOf(colorS, NeverEqualPolicy.instance)
    val colorT = FetchCardContinuation.colorStateOf(colorT, NeverEqualPolicy.instance)
    val colorU = FetchCardContinuation.colorStateOf(colorU, NeverEqualPolicy.instance)
    val colorV = FetchCardContinuation.colorStateOf(colorV, NeverEqualPolicy.instance)
    val colorW = FetchCardContinuation.colorStateOf(colorW, NeverEqualPolicy.instance)
    val colorX = FetchCardContinuation.colorStateOf(colorX, NeverEqualPolicy.instance)
    val colorY = FetchCardContinuation.colorStateOf(colorY, NeverEqualPolicy.instance)
    val colorZ = FetchCardContinuation.colorStateOf(colorZ, NeverEqualPolicy.instance)
    val colorUpperA = FetchCardContinuation.colorStateOf(colorUpperA, NeverEqualPolicy.instance)
    val colorUpperB = FetchCardContinuation.colorStateOf(colorUpperB, NeverEqualPolicy.instance)
    val colorUpperC = FetchCardContinuation.colorStateOf(colorUpperC, NeverEqualPolicy.instance)
    val colorUpperD = FetchCardContinuation.colorStateOf(colorUpperD, NeverEqualPolicy.instance)
    val colorUpperE = FetchCardContinuation.colorStateOf(colorUpperE, NeverEqualPolicy.instance)
    val colorUpperF = FetchCardContinuation.colorStateOf(colorUpperF, NeverEqualPolicy.instance)
    val colorUpperG = FetchCardContinuation.colorStateOf(colorUpperG, NeverEqualPolicy.instance)
    val colorUpperH = FetchCardContinuation.colorStateOf(colorUpperH, NeverEqualPolicy.instance)
    val colorUpperI = FetchCardContinuation.colorStateOf(colorUpperI, NeverEqualPolicy.instance)
    /**
     * Like colorPrimaryA, this one goes through ComposeStateHelper.stateOf on a ColorValue rather
     * than through colorStateOf. Both paths get the same policy.
     */
    val colorUpperJ = ComposeStateHelper.stateOf(ColorValue(colorUpperJ), NeverEqualPolicy.instance)
    val colorUpperK = FetchCardContinuation.colorStateOf(colorUpperK, NeverEqualPolicy.instance)
    val colorUpperL = FetchCardContinuation.colorStateOf(colorUpperL, NeverEqualPolicy.instance)
    val colorUpperM = FetchCardContinuation.colorStateOf(colorUpperM, NeverEqualPolicy.instance)
    val colorUpperN = FetchCardContinuation.colorStateOf(colorUpperN, NeverEqualPolicy.instance)
    val colorUpperO = FetchCardContinuation.colorStateOf(colorUpperO, NeverEqualPolicy.instance)
    val colorUpperP = FetchCardContinuation.colorStateOf(colorUpperP, NeverEqualPolicy.instance)
    val colorUpperQ = FetchCardContinuation.colorStateOf(colorUpperQ, NeverEqualPolicy.instance)
    val colorUpperR = FetchCardContinuation.colorStateOf(colorUpperR, NeverEqualPolicy.instance)
    val colorUpperS = FetchCardContinuation.colorStateOf(colorUpperS, NeverEqualPolicy.instance)
    val colorUpperT = FetchCardContinuation.colorStateOf(colorUpperT, NeverEqualPolicy.instance)
    val colorUpperU = FetchCardContinuation.colorStateOf(colorUpperU, NeverEqualPolicy.instance)
    val colorUpperV = FetchCardContinuation.colorStateOf(colorUpperV, NeverEqualPolicy.instance)
    val colorUpperW = FetchCardContinuation.colorStateOf(colorUpperW, NeverEqualPolicy.instance)
    val colorUpperX = FetchCardContinuation.colorStateOf(colorUpperX, NeverEqualPolicy.instance)
    val colorUpperY = FetchCardContinuation.colorStateOf(colorUpperY, NeverEqualPolicy.instance)
    val colorUpperZ = FetchCardContinuation.colorStateOf(colorUpperZ, NeverEqualPolicy.instance)
    val colorA0 = FetchCardContinuation.colorStateOf(colorA0, NeverEqualPolicy.instance)
    val colorB0 = FetchCardContinuation.colorStateOf(colorB0, NeverEqualPolicy.instance)
    val colorC0 = FetchCardContinuation.colorStateOf(colorC0, NeverEqualPolicy.instance)
    val colorD0 = FetchCardContinuation.colorStateOf(colorD0, NeverEqualPolicy.instance)
    val colorE0 = FetchCardContinuation.colorStateOf(colorE0, NeverEqualPolicy.instance)
    val colorF0 = FetchCardContinuation.colorStateOf(colorF0, NeverEqualPolicy.instance)
    val colorG0 = FetchCardContinuation.colorStateOf(colorG0, NeverEqualPolicy.instance)

    /**
     * Each getter shares its name with a property. colorP is the state holder, and colorP()
     * unwraps it twice, first to the state's value and then to the Long inside. Only some colors
     * have such a getter; the others are read through their public properties.
     */
    fun colorP(): Long = this.colorP.value.value

    fun colorN(): Long = this.colorN.value.value

    fun colorA0(): Long = this.colorA0.value.value

    fun colorUpperX(): Long = this.colorUpperX.value.value

    fun colorQ(): Long = this.colorQ.value.value

    fun colorR(): Long = this.colorR.value.value

    fun colorO(): Long = this.colorO.value.value

    fun colorUpperB(): Long = this.colorUpperB.value.value

    fun colorE0(): Long = this.colorE0.value.value

    fun colorB(): Long = this.colorB.value.value

    fun colorE(): Long = this.colorE.value.value

    fun colorW(): Long = this.colorW.value.value

    fun colorT(): Long = this.colorT.value.value

    fun colorU(): Long = this.colorU.value.value

    /**
     * There is no property named colorA. This getter reads colorPrimaryA, the first constructor
     * argument.
     */
    fun colorA(): Long = this.colorPrimaryA.value.value

    fun colorD(): Long = this.colorD.value.value

    fun colorV(): Long = this.colorV.value.value

    fun colorUpperZ(): Long = this.colorUpperZ.value.value

    fun colorS(): Long = this.colorS.value.value
}
