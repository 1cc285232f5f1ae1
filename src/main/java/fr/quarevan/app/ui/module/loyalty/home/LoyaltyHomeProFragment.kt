/*
 * Hosts the loyalty home screen as a Compose route driven by the view model's state. UI callbacks
 * reach the view model as UiEvent values through onEvent. The view model answers through three
 * event flows, which onViewCreated collects and passes to the external navigator. A promo code
 * result posted under "REQUEST_KEY" reaches the view model through onPromoCodeResult.
 */
package fr.quarevan.app.ui.module.loyalty.home

import base.BaseFragment
import navigator.ExternalNavigator
import app.colors.ThemeHost.ThemedContainer
import compose.setUp
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import javax.inject.Provider
import app.loyalty.ui.LoyaltyHomeRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import fr.quarevan.app.ui.module.loyalty.home.LevelUiModel as LoyaltyHomeUiModel

internal class LoyaltyHomeProFragment(
    externalNavigatorFactory: ExternalNavigator.LoyaltyComponent,
    viewModelProvider: Provider<LoyaltyHomeViewModel>,
) : BaseFragment<LoyaltyHomeViewModel>() {

    /**
     * The provider is called only when this fragment's store holds no instance, so the same view
     * model outlives configuration changes.
     */
    override val viewModel: LoyaltyHomeViewModel by viewModels {
        viewModelFactory { initializer { viewModelProvider.get() } }
    }

    /**
     * Built on first use, so the navigator is created once and only when an event first needs it.
     */
    val externalNavigator by lazy {
        externalNavigatorFactory.create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setUp()

        setContent {
            // uiState is read as a StateFlow, so its current value shows at once and each new
            // value recomposes the route.
            val uiState by viewModel.uiState.collectAsState()
            ThemedContainer {
                // Each callback is remembered with the fragment as key, so recompositions reuse
                // the same lambda instances instead of passing new ones.
                LoyaltyHomeRoute(
                    uiState,
                    remember(this@LoyaltyHomeProFragment) {
                        { viewModel.onEvent(UiEvent.OnLoyaltyPointsInformation) }
                    },
                    remember(this@LoyaltyHomeProFragment) {
                        { type: LoyaltyHomeUiModel.ServiceType -> viewModel.onEvent(UiEvent.OnService(type)) }
                    },
                    remember(this@LoyaltyHomeProFragment) {
                        { viewModel.onEvent(UiEvent.OnPromoCode) }
                    },
                    remember(this@LoyaltyHomeProFragment) {
                        { viewModel.onEvent(UiEvent.OnAddEmail) }
                    },
                    remember(this@LoyaltyHomeProFragment) {
                        { viewModel.onEvent(UiEvent.OnLoyaltyServicesMoreInformation) }
                    },
                    remember(this@LoyaltyHomeProFragment) {
                        { viewModel.onEvent(UiEvent.Refresh) }
                    },
                    null,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each flow gets its own coroutine, so a slow handler on one flow does not hold back the
        // others.
        collectWhileCreated {
            viewModel.partnerBenefitsEventsFlow.collect { partnerBenefitsEvent ->
                externalNavigator.handleEvent(partnerBenefitsEvent)
            }
        }

        collectWhileCreated {
            viewModel.serviceEventsFlow.collect { request ->
                externalNavigator.sendResult(request, null)
            }
        }

        collectWhileCreated {
            viewModel.dialogEventsFlow.collect { navEvent ->
                externalNavigator.navigateTo(navEvent)
            }
        }

        // Another destination leaves its result on this entry's saved state handle. The observer
        // delivers it while the view is at least started, and the safe calls skip observing when
        // there is no current entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("REQUEST_KEY")?.observe(viewLifecycleOwner) { result ->
            viewModel.onPromoCodeResult(result)
        }
    }

    // Runs the block each time the view lifecycle reaches CREATED, cancelling it when the view is destroyed.
    fun collectWhileCreated(block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, block)
        }
    }
}
