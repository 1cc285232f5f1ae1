/*
 * Shows the address detail screen in Compose and connects it to three view models: its own
 * AlriVioViewModel, a fragment-scoped SearchViewModel for address lookups and an activity-scoped
 * UserListViewModel shared with the address list. onCreateView collects the state flows of the
 * first two and passes them, along with the callback set that sends user input back to the view
 * models or to the action helpers, to AlriVioViewFactory. onViewCreated then subscribes to one-off
 * events on the view lifecycle. A picked address reaches updateAddress from two sources: the
 * search view model and the recent addresses fragment result. A saved favorite goes to the shared
 * view model and back to the opening screen.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import app.alrivio.OnBackPressedAction
import app.alrivio.OnCancelAction
import app.alrivio.OnConfirmAction
import app.alrivio.OnDismissAction
import app.alrivio.OnToggleChangedAction
import app.alrivio.FavoriteFieldToggleHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import base.BaseFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.model.Coordinates
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.address.recent.RecentAddressesFragment
import compose.setUp
import javax.inject.Provider as InstanceProvider
import alrivio.AlriVioCallbacks
import app.alrivio.AlriVioEventEmitter
import app.model.UserAddress
import location.Address as SelectedAddress
import app.alrivio.FavoriteResultSender
import app.alrivio.FavoriteFieldChangeHandler
import app.alrivio.AlriVioViewModelFactoryLambda
import androidx.lifecycle.createSavedStateHandle
import app.search.selectAddress
import livedata.observeEvent
import app.search.SearchViewModel
import theme.AppTheme
import userlist.UserListViewModel
import viewmodel.lazyActivityViewModel
import viewmodel.viewModel as lazyViewModel

class AlriVioFragment(
    viewModelFactory: AlriVioViewModel.Factory,
    searchAddressViewModelProvider: InstanceProvider<SearchViewModel>,
    sharedViewModelProvider: InstanceProvider<UserListViewModel>,
) : BaseFragment<AlriVioViewModel>() {

    /**
     * Built lazily on first access: the factory lambda gets a SavedStateHandle from this fragment,
     * so arguments and saved state reach the view model.
     */
    override val viewModel: AlriVioViewModel by lazyViewModel {
        AlriVioViewModelFactoryLambda(this@AlriVioFragment, viewModelFactory)(createSavedStateHandle()) as AlriVioViewModel
    }

    val searchAddressViewModel: SearchViewModel by lazyViewModel {
        searchAddressViewModelProvider.get()
    }

    /**
     * Scoped to the activity so the address list screen sees the same instance and can pick up the
     * saved address.
     */
    val sharedViewModel: UserListViewModel by lazyActivityViewModel {
        sharedViewModelProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setUp()
        setContent {
            // collectAsState recomposes the screen each time one of these three flows emits a new
            // value.
            val userAddress by viewModel.viewState.collectAsState()
            val screenState by viewModel.modifierScreenState.collectAsState()
            val searchAddressViewState by searchAddressViewModel.uiStateFlow.collectAsState()

            AppTheme {
                AlriVioViewFactory(
                    callbacks = AlriVioCallbacks(
                        onBackNavigation = { viewModel.onBackNavigation() },
                        onToggleUseAsHome = { checked -> OnToggleChangedAction(this@AlriVioFragment).invoke(checked) },
                        onToggleUseAsWork = { checked -> viewModel.onToggleUseAsWork(checked) },
                        refreshAddress = { viewModel.refreshAddress() },
                        onValidate = {
                            // Drop the focus of the edited field before validating
                            clearFocus()
                            viewModel.onValidate()
                        },
                        onFieldInput = FavoriteFieldChangeHandler(this@AlriVioFragment),
                        onFieldFocusChanged = { field, focused -> FavoriteFieldToggleHandler(this@AlriVioFragment).invoke(focused, field) },
                        onAddressFieldChanged = { field -> viewModel.onAddressFieldChanged(field) },
                        onBack = { OnBackPressedAction(this@AlriVioFragment).invoke() },
                        onCancelDeletion = { OnDismissAction(this@AlriVioFragment).invoke() },
                        onDeleteAddress = { OnCancelAction(this@AlriVioFragment).invoke() },
                        onConfirmDeletion = { value -> if (value) OnConfirmAction(this@AlriVioFragment).invoke() else OnDismissAction(this@AlriVioFragment).invoke() },
                        navigateToMap = { value -> viewModel.navigateToMap(value) },
                        onAddressSelected = { address -> selectAddress(address, searchAddressViewModel) },
                        onSelectFromRecentAddresses = { findNavController().navigate(R.id.recentAddressesFragment) },
                    ),
                    screenState = screenState,
                    userAddress = userAddress,
                    actions = searchAddressViewState,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer here is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed and is added again if the view is recreated.
        viewModel.addFavoriteResult.observeEvent(viewLifecycleOwner) {
            handleAddFavoriteResult(result = it)
        }
        viewModel.eventStream.observeEvent(viewLifecycleOwner, ::showMessage)
        viewModel.events.observeEvent(viewLifecycleOwner, AlriVioEventEmitter(fragment = this))
        searchAddressViewModel.selectedAddress.observeEvent(viewLifecycleOwner, ::updateAddress)
        // An address picked in the recent addresses fills in the edited address the same way.
        setFragmentResultListener(RecentAddressesFragment.REQUEST_KEY) { _, result ->
            val location = Coordinates(result.getDouble(RecentAddressesFragment.LATITUDE), result.getDouble(RecentAddressesFragment.LONGITUDE))
            // orEmpty turns a missing name into an empty string, so the SelectedAddress
            // constructor never receives null.
            updateAddress(SelectedAddress(result.getString(RecentAddressesFragment.NAME).orEmpty(), location))
        }
    }

    /**
     * The shared view model is updated before the result is sent, so the list already holds the
     * address when the opening screen handles the result.
     */
    private fun handleAddFavoriteResult(result: UserAddress) {
        sharedViewModel.onAlriVioSaved(result)
        // The screen that opened this one hears of the saved address under its request key.
        FavoriteResultSender(this).invoke(result)
    }

    /**
     * Only called from an observer tied to the view lifecycle, so the fragment is attached and
     * requireContext does not throw here.
     */
    private fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Both address sources, search selection and recent address result, end here and go to the
     * view model in the same way.
     */
    private fun updateAddress(selectedAddress: SelectedAddress) {
        viewModel.updateAddress(selectedAddress)
    }
}
