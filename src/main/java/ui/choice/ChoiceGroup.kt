package ui.choice

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import app.compose.wrappers.wrapText
import ui.common.EtaUiMapper

/**
 * Column with an optional label above a full-width row of [choices].
 */
fun ChoiceGroup(
    choices: ComposableLambda,
    modifier: Modifier?,
    label: String?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composer2 = composer.startRestartGroup(-967990023)
    var dirty = if ((changed and 6) == 0) (if (composer2.changed(choices)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer2.changed(modifier)) 32 else 16
    }
    // Bit 4 of defaults means no label was given. The label is then treated as unchanged here and
    // replaced by null below.
    val labelDefault = defaults and 4
    var currentLabel = label
    if (labelDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer2.changed(label)) 256 else 128
    }
    // The body is skipped only when choices, modifier and label all report unchanged.
    if ((dirty and 0x93) == 146 && composer2.skipping) {
        composer2.skipToGroupEnd()
    } else {
        if (labelDefault != 0) {
            currentLabel = null
        }
        composer2.startReplaceableGroup(-483455358)
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer2)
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
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer2).set(measurePolicy, setMeasurePolicy)
        val setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap, setCompositionLocalMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer2.O || composer2.rememberedValue() != currentCompositeKeyHash) {
            R8.d_2.a(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash)
        }
        R8.e_2.a(0, modified, SkippableUpdater<ComposeUiNode>(composer2), composer2, 2058660585)
        composer2.startReplaceableGroup(-1863529635)
        // The label text and its spacing appear only for a non-null label.
        if (currentLabel != null) {
            wrapText(dirty shr 6 and 0xE, 2, composer2, null, currentLabel)
            EtaUiMapper.LabelSpacing(null, composer2, 0)
        }
        composer2.S(false)
        val rowArrangement = B.d_2.g
        val rowAlignment = Alignment.CenterVertically
        // The choices row always takes the full width, independent of the passed modifier.
        val fillMaxWidth = Modifier.fillMaxWidth(1.0f)
        // Choices' bits shift up by 9, so 4 becomes 2048; reading them back below, shifted down by
        // 6, gives 32.
        val rowChanged = dirty shl 9 and 0x1C00 or 0x1B6
        composer2.startReplaceableGroup(693286680)
        val measurePolicy22 = rowMeasurePolicy(rowArrangement, rowAlignment, composer2)
        composer2.startReplaceableGroup(-1323940314)
        val currentCompositeKeyHash22 = composer2.P
        val currentCompositionLocalMap22 = composer2.O()
        val modified22 = modifierMaterializerOf(fillMaxWidth)
        composer2.startReusableNode()
        // The row reuses the same node constructor as the outer column.
        if (composer2.O) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        Updater<ComposeUiNode>(composer2).set(measurePolicy22, setMeasurePolicy)
        Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap22, setCompositionLocalMap)
        if (composer2.O || composer2.rememberedValue() != currentCompositeKeyHash22) {
            R8.d_2.a(currentCompositeKeyHash22, composer2, currentCompositeKeyHash22, setCompositeKeyHash)
        }
        R8.e_2.a(0, modified22, SkippableUpdater<ComposeUiNode>(composer2), composer2, 2058660585)
        // 6 fills the scope slot, and choices' own bits fill the second slot.
        choices.invoke(RowScopeInstance, composer2, rowChanged shr 6 and 0x70 or 6)
        composer2.S(false)
        v.b_2.a(composer2, true, false, false, false)
        B.i_2.a(composer2, true, false, false)
    }
    val updateScope = composer2.endRestartGroup()
    if (updateScope != null) {
        // The restart receives currentLabel, which is null whenever the label was defaulted.
        updateScope.d = ChoiceGroupRestart(choices, modifier, currentLabel, changed, defaults)
    }
}
