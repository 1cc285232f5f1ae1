package app.loyalty.ui

import B.D0_2
import app.colors.ThemeHost
import androidx.compose.ui.Modifier
import layout.centeredThreeColumnLayout
import app.theme.AppDimensions

class TopAppBarContent(
    val onBack: Function0<Unit>,
    val modifier: Modifier,
    val color: Long,
) : Function3<D0_2, R.l_2, Int, Unit> {
    override fun invoke(rowScope: D0_2, composer: R.l_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.r()) { composer.x(); return }
        // onBack, modifier and color all go into the navigation icon; the title needs only color.
        val navigationIcon = Z.b_2.b(composer, -1063003317, ToolbarWithIconContent(onBack, modifier, color))
        val title = Z.b_2.b(composer, 1083563148, TitleTextContent(color))
        val actions = LoyaltyComposables.serviceBannerLambda
        composer.e(485084474)
        // The value of ThemeHost.LocalSurfaceColors is cast to AppDimensions, so any other type
        // stored there throws ClassCastException.
        val appDimensions = composer.v(ThemeHost.LocalSurfaceColors) as AppDimensions
        composer.F()
        centeredThreeColumnLayout(navigationIcon, title, actions, appDimensions.topBarHeight, null, composer, 438, 16)
    }
}
