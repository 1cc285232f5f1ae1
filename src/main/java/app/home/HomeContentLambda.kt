package app.home

import androidx.compose.runtime.internal.composableLambda
import composelivedata.LiveDataStates
import androidx.compose.runtime.Composer
import composeruntime.ObservedState
import theme.AppTheme
import fr.quarevan.app.ui.module.home.AccountBannerContent
import fr.quarevan.app.ui.module.home.HomeFragment

class HomeContentLambda(@JvmField val fragment: HomeFragment) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the low two bits of p2 equal 2 and the composer is skipping, the group is skipped
        // instead of recomposed.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = this.fragment
            // Screen state is observed through the composer, so its changes recompose the account
            // banner content.
            val state: ObservedState = LiveDataStates.observe(fragment.getViewModel().screenState, composer)
            AppTheme.render(
                false, null, null, null,
                composableLambda(composer, -913711285, true, AccountBannerContent(state, fragment)),
                composer, 24576, 15
            )
        }
        return Unit
    }
}
