/*
 * Hosts a Compose screen that shows loyalty statuses held by the view model. The view model's
 * `statuses` LiveData is turned into a flow and collected with lifecycle awareness. Nothing is
 * drawn until the first non-null value arrives. Sign-up and status-info callbacks are built once
 * per fragment and passed to `LoyaltyStatusesScreen` along with the data.
 */
package fr.quarevan.app.ui.module.loyalty.statuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import callbacks.FragmentAction
import callbacks.FragmentValueAction
import base.BaseFragment
import base.fragmentViewModel
import androidx.lifecycle.asFlow
import compose.ComposeViewSetup
import javax.inject.Provider
import app.loyalty.ActivityInvoker
import app.loyalty.LoyaltyStatusesScreen
import app.loyalty.LoyaltyStatusesViewModel
import navigator.ExternalNavigator.LoyaltyComponent
import app.colors.ThemeHost.ThemedContainer

class LoyaltyStatusesFragment(
    externalNavigatorFactory: LoyaltyComponent,
    viewModelProvider: Provider<LoyaltyStatusesViewModel>,
) : BaseFragment<LoyaltyStatusesViewModel>() {

    /**
     * Created on first read through `lazy`, with an `ActivityInvoker` built from the navigator
     * factory and this fragment as the initializer.
     */
    val externalNavigator by lazy(ActivityInvoker(externalNavigatorFactory, this))

    // View model scoped to this fragment's store, created through the injected provider on first
    // read, so it must not be touched before the fragment is attached.
    override val viewModel: LoyaltyStatusesViewModel by fragmentViewModel { viewModelProvider.get() }

    /**
     * Returns the delegated property, so every call gives the same instance, and the first call
     * creates it.
     */
    fun createViewModel(): LoyaltyStatusesViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                ThemedContainer {
                    // `collectAsStateWithLifecycle(null)` starts at null, so the `let` body is
                    // skipped until the LiveData emits a non-null value. Collection pauses
                    // whenever the lifecycle drops below STARTED.
                    viewModel.statuses.asFlow().collectAsStateWithLifecycle(null).value?.let { screenData ->
                        val fragment = this@LoyaltyStatusesFragment
                        // Keying `remember` on the fragment keeps the same callback objects across
                        // recompositions, instead of a new one on each data change.
                        val onSignUpClicked = remember(fragment) { FragmentAction(fragment, 2) }
                        val onStatusInfoButtonClicked = remember(fragment) { FragmentValueAction(fragment, 2) }
                        LoyaltyStatusesScreen(screenData, onSignUpClicked, onStatusInfoButtonClicked)
                    }
                }
            }
        }
    }
}
