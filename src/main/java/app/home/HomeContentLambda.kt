/*
 * Composable content for the home fragment: it observes the view model's stateLive as Compose
 * state and renders AccountBannerContent with it inside AppTheme.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import theme.AppTheme
import fr.quarevan.app.ui.module.home.AccountBannerContent
import fr.quarevan.app.ui.module.home.HomeFragment

class HomeContentLambda(@JvmField val fragment: HomeFragment) {

    @Composable
    operator fun invoke() {
            val fragment = this.fragment
            // The state holds null until stateLive has a value.
            val state = fragment.homeViewModel.stateLive.observeAsState()
            AppTheme { AccountBannerContent(state, fragment) }
    }
}
