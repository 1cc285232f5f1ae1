/*
 * Lays out the Scaffold body of the back-navigation screen as a column, padded by the Scaffold's
 * padding plus the theme's horizontal and vertical spacing. invoke emits the column node by hand.
 * It opens nested groups and creates or reuses the layout node. It pushes the measure policy,
 * composition locals, key hash and modifier into that node, emits one of two text blocks chosen by
 * showAlternate, then closes the node and groups in reverse order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.loyalty.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import app.colors.ThemeAccessor
import spacing.SectionSpacer
import text.BodyText

class ContentLayout(val showAlternate: Boolean) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // The paddingValues bits are filled in only when the caller left them unset: 4 if
        // composer.changed(paddingValues) is true, otherwise 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
        // Skipping needs bit 0 clear and both 0x02 and 0x10 set; with changed 0 and the same
        // padding, dirty is 2, which masks to 2, not 18, so the body composes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Scaffold padding is applied first, then the theme padding inside it.
        val modifier = Modifier.padding(paddingValues).padding(
            ThemeAccessor.dimensions(composer).horizontalPadding,
            ThemeAccessor.dimensions(composer).verticalPadding
        )
        // column layout node, emitted inline
        composer.startReplaceableGroup(-483455358)
        val policy: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        @Suppress("UNCHECKED_CAST")
        val measurePolicy = (policy as Function2<Composer, Int, MeasurePolicy>).invoke(composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val skippableContent = composer.materialize(modifier)
        // composer.applier must be non-null here. On null, invalidApplier() runs and then a
        // NullPointerException is thrown.
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        // A new node is created only while inserting; on recomposition the existing node at this
        // slot is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Updater.set only applies a value when it differs from the one remembered for this node,
        // or on first insert.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is compared with the remembered slot by hand and pushed to the node only on
        // first insert or when it differs.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(skippableContent, ComposeUiNode.SetModifier)
        composer.startReplaceableGroup(2058660585)
        // Each branch has its own group key, so toggling showAlternate replaces the text instead
        // of reusing it: one paragraph versus two separated by a SectionSpacer.
        if (showAlternate) {
            composer.startReplaceableGroup(1341567343)
            val text: @Composable () -> Unit = { BodyText(stringResource(2132018304), color = ThemeAccessor.colors.textPrimary) }
            @Suppress("UNCHECKED_CAST")
            (text as Function2<Composer, Int, Unit>).invoke(composer, 0)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1341792062)
            val texts: @Composable () -> Unit = {
                BodyText(stringResource(2132018256), color = ThemeAccessor.colors.textPrimary)
                SectionSpacer()
                BodyText(stringResource(2132018257), color = ThemeAccessor.colors.textPrimary)
            }
            @Suppress("UNCHECKED_CAST")
            (texts as Function2<Composer, Int, Unit>).invoke(composer, 0)
            composer.endReplaceableGroup()
        }
        // These ends must mirror the starts above: the inner group, then the node, then the two
        // outer groups.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
