/*
 * Hosts the promo codes screen in a Compose view. It draws the view model's state and routes the
 * screen's callbacks to view model calls. Each URL the view model emits as an action is opened
 * through navigateToWebApp. The external navigator is only built the first time such a URL
 * arrives.
 */
package fr.quarevan.app.ui.module.loyalty.promocodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseFragment
import compose.ComposeViewSetup
import kotlinx.coroutines.launch
import fr.quarevan.app.ui.module.loyalty.promocodes.PromoCodeState as LoyaltyPromoCodesUiState
import navigator.ExternalNavigator
import app.colors.ThemeHost.ThemedContainer

class LoyaltyPromoCodesFragment(
    externalNavigatorFactory: ExternalNavigator.LoyaltyComponent,
    viewModelFactory: LoyaltyPromoCodesViewModel.Factory,
) : BaseFragment<LoyaltyPromoCodesViewModel>() {

    override val viewModel: LoyaltyPromoCodesViewModel by fragmentFactoryViewModels(viewModelFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also(ComposeViewSetup::setup).apply {
        setContent {
            val fragment = this@LoyaltyPromoCodesFragment
            // collectAsState recomposes the screen each time uiModels changes.
            val uiState: LoyaltyPromoCodesUiState by viewModel.uiModels.collectAsState()
            ThemedContainer {
                // The lambdas are remembered with the fragment as key, so recompositions pass the
                // same instances; the trailing positional null fills the screen's fifth parameter.
                PromoCodesScreen(
                    uiState = uiState,
                    onGoToMyRewardsClick = remember(fragment) { { viewModel.navigateToMyRewards() } },
                    onUnsubscribeAction = remember(fragment) { { viewModel.resetPromoCode() } },
                    onChangePage = remember(fragment) { { viewModel.switchPage(it) } },
                    null,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection starts when the view lifecycle reaches CREATED and is cancelled when it
            // drops below it, so URLs are not handled once the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.actions.collect { url ->
                    externalNavigatorLazy.value.navigateToWebApp(url, null)
                }
            }
        }
    }

    /**
     * Lazy, so the navigator is created only when the first action URL is collected.
     */
    val externalNavigatorLazy = lazy(app.g7connect.RequireActivityProvider(externalNavigatorFactory, this, 1) as () -> ExternalNavigator)
}
