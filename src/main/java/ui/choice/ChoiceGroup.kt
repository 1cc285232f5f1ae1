package ui.choice

import androidx.compose.ui.Modifier
import app.compose.wrappers.wrapText
import ui.common.EtaUiMapper

/**
 * Column with an optional label above a full-width row of [choices].
 */
fun ChoiceGroup(
    choices: Z.a_2,
    modifier: Modifier?,
    label: String?,
    composer: R.l_2,
    changed: Int,
    defaults: Int,
) {
    val composer2 = composer.o(-967990023)
    var dirty = if ((changed and 6) == 0) (if (composer2.k(choices)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer2.H(modifier)) 32 else 16
    }
    // Bit 4 of defaults means no label was given. The label is then treated as unchanged here and
    // replaced by null below.
    val labelDefault = defaults and 4
    var currentLabel = label
    if (labelDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer2.H(label)) 256 else 128
    }
    // The body is skipped only when choices, modifier and label all report unchanged.
    if ((dirty and 0x93) == 146 && composer2.r()) {
        composer2.x()
    } else {
        if (labelDefault != 0) {
            currentLabel = null
        }
        composer2.e(-483455358)
        val measurePolicy = B.s_2.a(B.d_2.c, e0.b_2.a_2.l, composer2)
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
        val setMeasurePolicy = z0.e_2.a_2.e
        R.D1_2.a(composer2, measurePolicy, setMeasurePolicy)
        val setCompositionLocalMap = z0.e_2.a_2.d_4
        R.D1_2.a(composer2, currentCompositionLocalMap, setCompositionLocalMap)
        val setCompositeKeyHash = z0.e_2.a_2.f
        if (composer2.O || composer2.f() != currentCompositeKeyHash) {
            R8.d_2.a(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash)
        }
        R8.e_2.a(0, modified, R.c1_2(composer2), composer2, 2058660585)
        composer2.e(-1863529635)
        // The label text and its spacing appear only for a non-null label.
        if (currentLabel != null) {
            wrapText(dirty shr 6 and 0xE, 2, composer2, null, currentLabel)
            EtaUiMapper.LabelSpacing(null, composer2, 0)
        }
        composer2.S(false)
        val rowArrangement = B.d_2.g
        val rowAlignment = e0.b_2.a_2.j
        // The choices row always takes the full width, independent of the passed modifier.
        val fillMaxWidth = androidx.compose.foundation.layout.i_2.c(Modifier, 1.0f)
        // Choices' bits shift up by 9, so 4 becomes 2048; reading them back below, shifted down by
        // 6, gives 32.
        val rowChanged = dirty shl 9 and 0x1C00 or 0x1B6
        composer2.e(693286680)
        val measurePolicy22 = B.C0_2.a(rowArrangement, rowAlignment, composer2)
        composer2.e(-1323940314)
        val currentCompositeKeyHash22 = composer2.P
        val currentCompositionLocalMap22 = composer2.O()
        val modified22 = x0.v_2.a(fillMaxWidth)
        composer2.q()
        // The row reuses the same node constructor as the outer column.
        if (composer2.O) {
            composer2.u(constructor)
        } else {
            composer2.A()
        }
        R.D1_2.a(composer2, measurePolicy22, setMeasurePolicy)
        R.D1_2.a(composer2, currentCompositionLocalMap22, setCompositionLocalMap)
        if (composer2.O || composer2.f() != currentCompositeKeyHash22) {
            R8.d_2.a(currentCompositeKeyHash22, composer2, currentCompositeKeyHash22, setCompositeKeyHash)
        }
        R8.e_2.a(0, modified22, R.c1_2(composer2), composer2, 2058660585)
        // 6 fills the scope slot, and choices' own bits fill the second slot.
        choices.a(B.E0_2.a, composer2, rowChanged shr 6 and 0x70 or 6)
        composer2.S(false)
        v.b_2.a(composer2, true, false, false, false)
        B.i_2.a(composer2, true, false, false)
    }
    val updateScope = composer2.U()
    if (updateScope != null) {
        // The restart receives currentLabel, which is null whenever the label was defaulted.
        updateScope.d = ChoiceGroupRestart(choices, modifier, currentLabel, changed, defaults)
    }
}
