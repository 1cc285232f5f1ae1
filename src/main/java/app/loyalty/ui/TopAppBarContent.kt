/*
 * Fills a RowScope slot with a three-column top bar: ToolbarWithIconContent as the back button,
 * TitleTextContent as the centered title and serviceBannerLambda as the actions, with the icon and
 * title sharing color.
 */
package app.loyalty.ui

import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import app.colors.ThemeAccessor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import ui.loyalty.compose.serviceBannerLambda
import androidx.compose.ui.Modifier
import layout.centeredThreeColumnLayout

class TopAppBarContent(
    val onBack: Function0<Unit>,
    val modifier: Modifier,
    val color: Long,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Mask 0x11 checks only bit 0 and bit 4, so the rowScope bits in changed play no part in
        // skipping.
        if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
        // Both pieces are remembered composableLambdas keyed by fixed ids, so each run reuses the
        // same wrappers.
        val navigationIcon = composableLambda(composer, -1063003317, true, ToolbarWithIconContent(onBack, modifier, color))
        val title = composableLambda(composer, 1083563148, true, TitleTextContent(color))
        val actions = serviceBannerLambda
        // The bar's height is the theme's topBarHeight (ThemeAccessor.dimensions).
        val bar: @Composable () -> Unit = {
            centeredThreeColumnLayout({ navigationIcon.invoke(currentComposer, 0) }, { title.invoke(currentComposer, 0) }, actions, ThemeAccessor.dimensions.topBarHeight)
        }
        @Suppress("UNCHECKED_CAST")
        (bar as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
