/*
 * Shows the account menu as a Compose screen that draws MenuViewModel state and sends each screen
 * callback to the view model as a PreOrderActions value. The view model is built from a DeepLink
 * read from the fragment arguments and a fragment-scoped EmptyNavigationResult. Once the view
 * exists, the fragment observes refresh, navigation and loading streams. A true isLoading value
 * opens the Didomi preferences screen, and hiding that screen is reported back as
 * DidomiScreenHidden. onStart sends Started each time the fragment starts.
 */
package app.account2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.colors.ThemeHost
import compose.ComposeViewSetup
import consent.DidomiEventListenerFactory
import app.fragment.ktx.activitySavedStateViewModels
import app.fragment.ktx.savedStateViewModels
import livedata.observeEvent
import app.provider2.EmptyNavigationResult
import app.view.ViewFeedback
import fr.quarevan.app.ui.base.deeplink.DeepLink
import homemap.MapViewModel
import io.didomi.sdk.Didomi

class AccountFragment(
    private val viewModelFactory: MenuViewModel.Factory,
    private val g7ConnectAccessViewModelFactory: MapViewModel.Factory,
    didomiEventListenerFactory: DidomiEventListenerFactory,
    val didomi: Didomi,
): BaseFragment<MenuViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View = ComposeView(requireContext()).apply {
        ComposeViewSetup.setup(this)
        setContent {
            ThemeHost.ThemedContainer {
                val state = menuViewModel.state.observeAsState().value
                // observeAsState yields null while the LiveData holds no value, so nothing is
                // drawn until a first state arrives.
                if (state != null) {
                    SettingsScreen(
                        state,
                        { item ->
                            if (item.type.ordinal == 5) {
                                ViewFeedback.perform(3, this@apply)
                            }
                            menuViewModel.onAction(PreOrderActions.Clicked(item))
                        },
                        { link -> menuViewModel.onAction(PreOrderActions.B2BItemClicked(link)) },
                        { menuViewModel.onAction(PreOrderActions.B2BOptimizationClicked) },
                        { menuViewModel.onAction(PreOrderActions.ProfileIconClicked) },
                        { menuViewModel.onAction(PreOrderActions.CloseClicked) },
                        Modifier,
                    )
                }
            }
        }
    }

    fun handleShowDidomi(show: Boolean) {
        // Only true acts; false leaves an open preferences screen alone. The listener is
        // registered inside onReady, so nothing is added or shown before the SDK reports ready.
        if (show) {
            didomi.onReady {
                didomi.addEventListener(didomiEventListener)
                didomi.showPreferences(requireActivity())
            }
        }
    }

    /**
     * Built at construction; its lambda reads menuViewModel only when the screen is hidden, so the
     * view model is not created here.
     */
    private val didomiEventListener = didomiEventListenerFactory.create(
        onHideDidomiScreen = { menuViewModel.onAction(PreOrderActions.DidomiScreenHidden) }
    )


    override fun onDestroyView() {
        // Removed before super so the listener added in handleShowDidomi does not outlive the
        // view.
        didomi.removeEventListener(didomiEventListener)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        menuViewModel.onAction(PreOrderActions.Started)
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A refresh sends the same Started action as onStart, so both paths run the same start
        // logic.
        menuViewModel.refreshEvent.observeEvent(viewLifecycleOwner) {
            menuViewModel.onAction(PreOrderActions.Started)
        }
        menuViewModel.event.observeEvent(viewLifecycleOwner) { direction ->
            findNavController().navigate(direction)
        }
        // Bound to the view lifecycle, so handleShowDidomi runs only while the view exists.
        menuViewModel.isLoading.observe(viewLifecycleOwner, ::handleShowDidomi)
    }

    private val navigationSharedViewModel: EmptyNavigationResult by
    savedStateViewModels { EmptyNavigationResult() }

    val menuViewModel: MenuViewModel by
    activitySavedStateViewModels {
        // requireArguments throws if the fragment was created without an arguments bundle; a
        // missing DEEP_LINK key gives a null deep link instead.
        val arguments = requireArguments()
        // The typed getParcelable overload exists from API 33; older versions must use the
        // deprecated untyped call.
        val deepLink = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("DEEP_LINK", DeepLink::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<DeepLink>("DEEP_LINK")
        }
        viewModelFactory.create(deepLink, navigationSharedViewModel)
    }

    /**
     * BaseFragment's viewModel and menuViewModel are the same instance.
     */
    override val viewModel: MenuViewModel get() = menuViewModel

    private val g7ConnectAccessViewModel: MapViewModel by
        savedStateViewModels {
            // Receives the same EmptyNavigationResult instance that is passed to the menu view
            // model.
            g7ConnectAccessViewModelFactory.create(navigationSharedViewModel)
        }
}
