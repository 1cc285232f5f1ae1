package app.loyalty.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.PaddingValues
import L.o1_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import app.colors.ThemeAccessor
import spacing.SectionSpacer
import text.BodyText

class ContentLayout(val showAlternate: Boolean) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // The paddingValues bits are filled in only when the caller left them unset: 4 if
        // composer.changed(paddingValues) is true, otherwise 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The theme's horizontal and vertical padding are applied to a modifier that already
        // carries the scaffold's paddingValues.
        val modifier = Modifier.padding(paddingValues).padding(ThemeAccessor.dimensions(composer).horizontalPadding,
            ThemeAccessor.dimensions(composer).verticalPadding)
        // column layout node, emitted inline
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val skippableContent = modifierMaterializerOf(modifier)
        // composer.applier must be non-null here. On null, invalidApplier() runs and then a
        // NullPointerException is thrown.
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            com.google.crypto.tink.shaded.protobuf.T_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        i2.Q_2.b(0, skippableContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        // Each branch has its own group key. The alternate branch shows one body text; the other
        // shows two texts separated by a SectionSpacer.
        if (showAlternate) {
            composer.startReplaceableGroup(1341567343)
            BodyText.show(stringResource(2132018304, composer), null, ThemeAccessor.colors(composer).textColor(), null, null, 0L, 0, false, 0, null, composer, 0, 1018)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1341792062)
            BodyText.show(stringResource(2132018256, composer), null, ThemeAccessor.colors(composer).textColor(), null, null, 0L, 0, false, 0, null, composer, 0, 1018)
            SectionSpacer.show(null, composer, 0)
            BodyText.show(stringResource(2132018257, composer), null, ThemeAccessor.colors(composer).textColor(), null, null, 0L, 0, false, 0, null, composer, 0, 1018)
            composer.endReplaceableGroup()
        }
        o1_2.a(composer)
    }
}
