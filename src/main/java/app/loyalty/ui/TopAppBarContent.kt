package app.loyalty.ui

import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import app.colors.ThemeHost
import androidx.compose.ui.Modifier
import layout.centeredThreeColumnLayout
import app.theme.AppDimensions

class TopAppBarContent(
    val onBack: Function0<Unit>,
    val modifier: Modifier,
    val color: Long,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
        // onBack, modifier and color all go into the navigation icon; the title needs only color.
        val navigationIcon = composableLambda(composer, -1063003317, true, ToolbarWithIconContent(onBack, modifier, color))
        val title = composableLambda(composer, 1083563148, true, TitleTextContent(color))
        val actions = LoyaltyComposables.serviceBannerLambda
        composer.startReplaceableGroup(485084474)
        // The value of ThemeHost.LocalSurfaceColors is cast to AppDimensions, so any other type
        // stored there throws ClassCastException.
        val appDimensions = composer.consume(ThemeHost.LocalSurfaceColors) as AppDimensions
        composer.endReplaceableGroup()
        centeredThreeColumnLayout(navigationIcon, title, actions, appDimensions.topBarHeight, null, composer, 438, 16)
    }
}
