package ui.choice

import androidx.compose.ui.Modifier
import app.colors.ThemeHost
import app.text.AppText
import app.theme.ThemeColors

/**
 * Radio button with a label that reports [value] when clicked.
 */
fun ChoiceItem(
    changed: Int,
    composer: R.l_2,
    modifier: Modifier?,
    label: String?,
    onToggle: (Boolean) -> Unit,
    value: Boolean,
    selected: Boolean,
) {
    val composer2 = composer.o(382203757)
    // Each parameter gets two bits, 4 or 32 or 256 or 2048 or 16384 for changed and half that for
    // unchanged, unless the caller already set them.
    var dirty = if ((changed and 6) == 0) (if (composer2.c(value)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer2.k(onToggle)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer2.c(selected)) 256 else 128
    }
    if ((changed and 0xC00) == 0) {
        dirty = dirty or if (composer2.H(label)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer2.H(modifier)) 16384 else 8192
    }
    // 9362 means every tracked parameter reported unchanged, which is the only case where the body
    // may be skipped.
    if ((dirty and 0x2493) == 9362 && composer2.r()) {
        composer2.x()
    } else {
        val arrangement = B.d_2.d
        val alignment = e0.b_2.a_2.j
        composer2.e(693286680)
        val measurePolicy = B.C0_2.a(arrangement, alignment, composer2)
        composer2.e(-1323940314)
        val currentCompositeKeyHash = composer2.P
        val currentCompositionLocalMap = composer2.O()
        val constructor = z0.e_2.a_2.b_5
        val modified = x0.v_2.a(modifier)
        composer2.q()
        if (composer2.O) {
            composer2.u(constructor)
        } else {
            composer2.A()
        }
        R.D1_2.a(composer2, measurePolicy, z0.e_2.a_2.e)
        R.D1_2.a(composer2, currentCompositionLocalMap, z0.e_2.a_2.d_4)
        val setCompositeKeyHash = z0.e_2.a_2.f
        if (composer2.O || composer2.f() != currentCompositeKeyHash) {
            R8.d_2.a(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash)
        }
        R8.e_2.a(0, modified, R.c1_2(composer2), composer2, 2058660585)
        composer2.e(1996137438)
        // The click lambda is rebuilt only when value or onToggle changed, or when nothing was
        // remembered yet.
        val invalid = ((dirty and 0xE) == 4) or ((dirty and 0x70) == 32)
        var rememberedValue: Any? = composer2.f()
        if (invalid || rememberedValue === R.l_2.a_2.a) {
            rememberedValue = { onToggle(value) }
            composer2.B(rememberedValue)
        }
        val onClick = rememberedValue as () -> Unit
        composer2.S(false)
        val themeColors = ThemeHost.LocalThemeColors
        composer2.e(1603844375)
        val colors1 = composer2.v(themeColors) as ThemeColors
        composer2.S(false)
        val radioButtonColor = colors1.accentColor()
        composer2.e(1603844375)
        val colors2 = composer2.v(themeColors) as ThemeColors
        composer2.S(false)
        val unselectedColor = colors2.accentColor()
        composer2.e(1603844375)
        val colors3 = composer2.v(themeColors) as ThemeColors
        composer2.S(false)
        L.s3_2.a(selected, onClick, null, false, null,
            L.r3_2.a(radioButtonColor, unselectedColor, colors3.secondaryColor(), composer2, 0),
            composer2, dirty shr 6 and 0xE, 28)
        composer2.e(1603844375)
        val colors4 = composer2.v(themeColors) as ThemeColors
        composer2.S(false)
        AppText(label, null, colors4.textColor(),
            null, null, 0L, 0, false, 0, null, composer2,
            dirty shr 9 and 0xE, 1018)
        v.b_2.a(composer2, false, true, false, false)
    }
    val updateScope = composer2.U()
    if (updateScope != null) {
        // The restart receives the caller's original changed flags, not the computed dirty bits.
        updateScope.d = ChoiceItemRestart(changed, modifier, label, onToggle, value, selected)
    }
}

/**
 * Row of two radio choices, one for true and one for false.
 */
fun ChoiceRow(
    changed: Int,
    composer: R.l_2,
    modifier: Modifier?,
    onSelect: (Boolean) -> Unit,
    selected: Boolean,
) {
    var currentModifier = modifier
    val composer2 = composer.o(111670321)
    val dirty0 = if ((changed and 6) == 0) (if (composer2.c(selected)) 4 else 2) or changed else changed
    // The third slot is always marked unchanged because ChoiceRow has no third tracked argument
    // there.
    val dirty = (if ((changed and 0x30) == 0) dirty0 or (if (composer2.k(onSelect)) 32 else 16) else dirty0) or 0x180
    if ((dirty and 0x93) == 146 && composer2.r()) {
        composer2.x()
    } else {
        currentModifier = Modifier
        ChoiceGroup(Z.b_2.b(composer2, 1856048534, ChoiceSelectLambda(onSelect, selected)),
            currentModifier, null, composer2, dirty shr 3 and 0x70 or 6, 4
        )
    }
    val updateScope = composer2.U()
    if (updateScope != null) {
        updateScope.d = ChoiceRowRestart(changed, currentModifier, onSelect, selected)
    }
}
