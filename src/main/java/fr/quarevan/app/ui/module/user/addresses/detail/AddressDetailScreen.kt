/*
 * Builds the scaffold body by calling the Composer API directly. It reads the theme paddings, then
 * emits one Box layout node and fills it with the loading indicator or the detail page, depending
 * on uiState.isLoading. Every startReplaceableGroup, startReusableNode and endNode call must be
 * closed in reverse order, or the composer's slot table falls out of step with the UI tree. The
 * file-level suppressions and opt-ins let the code reach the internal Compose members this needs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package fr.quarevan.app.ui.module.user.addresses.detail

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import app.alrivio.AlriVioScreenActions as AddressFormActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.Unit
import kotlin.jvm.functions.Function3
import loading.LoadingIndicator
import app.search.SearchUiModel as AddressMapState
import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailContent as AddressDetailPage
import app.colors.ThemeHost.LocalSurfaceColors as LocalDimensions

/**
 * Scaffold content: a padded box that shows a loader while loading, else the address detail page.
 */
internal class AddressDetailScreen(
    val uiState: UserAddressUiModel,
    val mapState: AddressMapState,
    val args: ScreenState,
    val viewModel: AddressFormActions,
) : Function3<PaddingValues, Composer, Int, Unit> {

    /** The state of the screen beside its fields: the message of a refused field, a save running. */
    data class ScreenState(val errorMessage: String? = null, val isSaving: Boolean = false)

    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        /**
         * p3 carries the caller's changed flags; when the bits under mask 6 are zero, the padding
         * is compared here and flagged 4 if it differs, 2 if it is the same. Example: p3 = 16 with
         * unchanged padding gives 18, which passes the 0x13 test below and skips if the composer
         * allows it; p3 = 0 gives 2, so the body always runs.
         */
        val changed = if ((p3 and 6) == 0) p3 or (if (p2.changed(p1)) 4 else 2) else p3
        // Nothing changed: skip recomposition.
        if ((changed and 0x13) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val paddedModifier = Modifier.padding(p1)
            // Each composition-local read sits in its own group. horizontalPadding comes from this
            // read and verticalPadding from the second read below; both read the same local.
            p2.startReplaceableGroup(485084474)
            val dimensions = p2.consume(LocalDimensions)
            p2.endReplaceableGroup()
            val horizontalPadding = dimensions.horizontalPadding
            p2.startReplaceableGroup(485084474)
            val verticalDimensions = p2.consume(LocalDimensions)
            p2.endReplaceableGroup()
            // The scaffold padding is applied first, then the theme paddings, then the box is made
            // to fill the full width.
            val boxModifier = paddedModifier.padding(horizontalPadding, verticalDimensions.verticalPadding).fillMaxWidth(1.0f,)

            // Box layout node
            p2.startReplaceableGroup(733328855)
            // The box aligns its content to the top start and does not pass minimum constraints on
            // to it.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            p2.startReplaceableGroup(-1323940314)
            // The key hash, the current locals, the node factory and the materialized modifier are
            // captured before the node starts, so that they can be written onto it.
            val compositeKeyHash = p2.compoundKeyHash
            val localMap = p2.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = p2.materialize(boxModifier)
            // A node can only be emitted with an applier. Without one, invalidApplier is called
            // and a NullPointerException is thrown.
            if (p2.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            p2.startReusableNode()
            // On first insertion a new ComposeUiNode is created; on recomposition the node already
            // at this position is reused.
            if (p2.inserting) {
                p2.createNode(factory)
            } else {
                p2.useNode()
            }
            Updater<ComposeUiNode>(p2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the value
            // remembered in the slot table, so an unchanged hash causes no node update.
            if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
                p2.updateRememberedValue(compositeKeyHash)
                p2.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(p2).set(materializer, ComposeUiNode.SetModifier)
            p2.startReplaceableGroup(2058660585)

            // The loader and the page sit in groups with different keys, so flipping isLoading
            // replaces the whole branch instead of matching slots across the two branches.
            if (uiState.isLoading) {
                p2.startReplaceableGroup(-1387023322)
                // Each branch's lambda is invoked directly with this composer and changed flags of
                // 0, so it gets no hint that its inputs are unchanged.
                val loader: @Composable () -> Unit = { LoadingIndicator(null) }
                @Suppress("UNCHECKED_CAST")
                (loader as Function2<Composer, Int, Unit>).invoke(p2, 0)
                p2.endReplaceableGroup()
            } else {
                p2.startReplaceableGroup(-1386971800)
                val page: @Composable () -> Unit = { AddressDetailPage(
                    null,
                    args,
                    uiState,
                    viewModel,
                    mapState,
                ) }
                @Suppress("UNCHECKED_CAST")
                (page as Function2<Composer, Int, Unit>).invoke(p2, 0)
                p2.endReplaceableGroup()
            }
            // The groups close in reverse order of opening: the content group, the node, then the
            // two layout groups.
            p2.endReplaceableGroup()
            p2.endNode()
            p2.endReplaceableGroup()
            p2.endReplaceableGroup()
        }
    }
}
