package ui.choice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import app.colors.ThemeHost
import app.text.AppText
import app.theme.ThemeColors

/**
 * Radio button with a label that reports [value] when clicked.
 */
fun ChoiceItem(
    changed: Int,
    composer: Composer,
    modifier: Modifier?,
    label: String?,
    onToggle: (Boolean) -> Unit,
    value: Boolean,
    selected: Boolean,
) {
    val composer2 = composer.startRestartGroup(382203757)
    // Each parameter gets two bits, 4 or 32 or 256 or 2048 or 16384 for changed and half that for
    // unchanged, unless the caller already set them.
    var dirty = if ((changed and 6) == 0) (if (composer2.changed(value)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer2.changed(onToggle)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer2.changed(selected)) 256 else 128
    }
    if ((changed and 0xC00) == 0) {
        dirty = dirty or if (composer2.changed(label)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer2.changed(modifier)) 16384 else 8192
    }
    // 9362 means every tracked parameter reported unchanged, which is the only case where the body
    // may be skipped.
    if ((dirty and 0x2493) == 9362 && composer2.skipping) {
        composer2.skipToGroupEnd()
    } else {
        val arrangement = Arrangement.Center
        val alignment = Alignment.CenterVertically
        composer2.startReplaceableGroup(693286680)
        val measurePolicy = rowMeasurePolicy(arrangement, alignment, composer2)
        composer2.startReplaceableGroup(-1323940314)
        val currentCompositeKeyHash = composer2.P
        val currentCompositionLocalMap = composer2.O()
        val constructor = ComposeUiNode.Constructor
        val modified = modifierMaterializerOf(modifier)
        composer2.startReusableNode()
        if (composer2.O) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        Updater<ComposeUiNode>(composer2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer2.O || composer2.rememberedValue() != currentCompositeKeyHash) {
            R8.d_2.a(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash)
        }
        R8.e_2.a(0, modified, SkippableUpdater<ComposeUiNode>(composer2), composer2, 2058660585)
        composer2.startReplaceableGroup(1996137438)
        // The click lambda is rebuilt only when value or onToggle changed, or when nothing was
        // remembered yet.
        val invalid = ((dirty and 0xE) == 4) or ((dirty and 0x70) == 32)
        var rememberedValue: Any? = composer2.rememberedValue()
        if (invalid || rememberedValue === Composer.Empty) {
            rememberedValue = { onToggle(value) }
            composer2.updateRememberedValue(rememberedValue)
        }
        val onClick = rememberedValue as () -> Unit
        composer2.S(false)
        val themeColors = ThemeHost.LocalThemeColors
        composer2.startReplaceableGroup(1603844375)
        val colors1 = composer2.consume(themeColors) as ThemeColors
        composer2.S(false)
        val radioButtonColor = colors1.accentColor()
        composer2.startReplaceableGroup(1603844375)
        val colors2 = composer2.consume(themeColors) as ThemeColors
        composer2.S(false)
        val unselectedColor = colors2.accentColor()
        composer2.startReplaceableGroup(1603844375)
        val colors3 = composer2.consume(themeColors) as ThemeColors
        composer2.S(false)
        L.s3_2.a(selected, onClick, null, false, null,
            L.r3_2.a(radioButtonColor, unselectedColor, colors3.secondaryColor(), composer2, 0),
            composer2, dirty shr 6 and 0xE, 28)
        composer2.startReplaceableGroup(1603844375)
        val colors4 = composer2.consume(themeColors) as ThemeColors
        composer2.S(false)
        AppText(label, null, colors4.textColor(),
            null, null, 0L, 0, false, 0, null, composer2,
            dirty shr 9 and 0xE, 1018)
        v.b_2.a(composer2, false, true, false, false)
    }
    val updateScope = composer2.endRestartGroup()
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
    composer: Composer,
    modifier: Modifier?,
    onSelect: (Boolean) -> Unit,
    selected: Boolean,
) {
    var currentModifier = modifier
    val composer2 = composer.startRestartGroup(111670321)
    val dirty0 = if ((changed and 6) == 0) (if (composer2.changed(selected)) 4 else 2) or changed else changed
    // The third slot is always marked unchanged because ChoiceRow has no third tracked argument
    // there.
    val dirty = (if ((changed and 0x30) == 0) dirty0 or (if (composer2.changed(onSelect)) 32 else 16) else dirty0) or 0x180
    if ((dirty and 0x93) == 146 && composer2.skipping) {
        composer2.skipToGroupEnd()
    } else {
        currentModifier = Modifier
        ChoiceGroup(composableLambda(composer2, 1856048534, true, ChoiceSelectLambda(onSelect, selected)),
            currentModifier, null, composer2, dirty shr 3 and 0x70 or 6, 4
        )
    }
    val updateScope = composer2.endRestartGroup()
    if (updateScope != null) {
        updateScope.d = ChoiceRowRestart(changed, currentModifier, onSelect, selected)
    }
}
