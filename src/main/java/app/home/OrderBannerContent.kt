/*
 * Draws, inside an animated visibility block, two nested Compose boxes. The outer box is clipped
 * to a rounded shape and filled with the theme accent colour. The inner box is circular, sized
 * from paddingEnd, filled with backgroundColor, and holds a centred icon tinted with the accent
 * colour. The nodes are built by direct Composer calls, so each start call is matched by an end
 * call in reverse order at the bottom.
 */
package app.home

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import L.i2_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import palette.ColorPalette
import theme.ThemeLocals

class OrderBannerContent(
    val modifier: Modifier,
    val paddingStart: Float,
    val paddingTop: Float,
    val paddingEnd: Float,
    val backgroundColor: Long) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int) {
        // Outer box: clipped to a rounded shape and filled with the theme colour
        val shape = RoundedCornerShape(paddingStart, paddingTop, paddingTop, paddingStart)
        val clipped = modifier.clip(shape)
        // Reads the palette from the LocalColors composition local inside its own replaceable
        // group, which is closed right away.
        composer.startReplaceableGroup(1603844375)
        val colors = composer.consume(ThemeLocals.LocalColors) as ColorPalette
        composer.endReplaceableGroup()
        val currentContentColor = colors.accentColor()
        // The background is applied after the clip, so the accent fill takes the rounded corners
        // even though it is drawn as a rectangle.
        val outerModifier = clipped.background(currentContentColor, RectangleShape)
        composer.startReplaceableGroup(733328855)
        // Uses top-start alignment without passing min constraints on to children, remembered for
        // this position in the composition.
        val maybeCachedBoxMeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        // This position's key hash is compared below with the remembered value, so it is written
        // to the node only on insert or when it differs.
        val rememberedValue = composer.compoundKeyHash
        val density = composer.currentCompositionLocalMap
        val nodeConstructor = ComposeUiNode.Constructor
        val t = modifierMaterializerOf(outerModifier)
        // Without an applier, no layout node can be emitted, so this path stops here instead of
        // continuing.
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On the first composition a new node is made from the shared constructor; on
        // recomposition the existing node is reused.
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        // Updater.set writes the measure policy and composition locals only when inserting or when
        // the value differs from the one remembered.
        Updater<ComposeUiNode>(composer).set(maybeCachedBoxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting ||
            composer.rememberedValue() != rememberedValue) {
            com.google.crypto.tink.shaded.protobuf.T_2.b(rememberedValue, composer, rememberedValue, ComposeUiNode.SetCompositeKeyHash)
        }

        i2.Q_2.b(0, t, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        // Inner box: sized, circular and filled with the background colour
        val innerModifier = androidx.compose.foundation.layout.g_2.f(
                    androidx.compose.foundation.layout.i_2.j(Modifier.Companion, paddingEnd), 1).clip(CircleShape).background(backgroundColor, RectangleShape)
        composer.startReplaceableGroup(733328855)
        // Uses the same policy lookup as the outer box, in a new group nested inside the outer
        // box's content.
        val maybeCachedBoxMeasurePolicy1 = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val rememberedValue1 = composer.compoundKeyHash
        val maybeCachedBoxMeasureDensity1 = composer.currentCompositionLocalMap
        val t1 = modifierMaterializerOf(innerModifier)
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            // nodeConstructor from the outer box is reused, since both boxes are ComposeUiNode
            // layouts.
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(maybeCachedBoxMeasurePolicy1, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(maybeCachedBoxMeasureDensity1, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting ||
            composer.rememberedValue() != rememberedValue1) {
            com.google.crypto.tink.shaded.protobuf.T_2.b(rememberedValue1, composer, rememberedValue1, ComposeUiNode.SetCompositeKeyHash)
        }

        i2.Q_2.b(0, t1, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        // Centered icon tinted with the theme colour
        val painter = painterResource(2131232430, composer)
        composer.startReplaceableGroup(1603844375)
        // The palette is read again in the icon's own group rather than reused from the outer box.
        val iconColors = composer.consume(ThemeLocals.LocalColors) as ColorPalette
        composer.endReplaceableGroup()
        val tint = iconColors.accentColor()
        // BoxScopeInstance supplies align, which places the icon at the centre of the inner box.
        i2_2.b(painter, null, with(BoxScopeInstance) { Modifier.Companion.align(Alignment.Center) },
            tint, composer, 48, 0)
        // Closes the inner box's groups and node first, then the outer box's; adding or removing
        // any start or end call above breaks this pairing.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
