package fr.quarevan.app.ui.module.user.addresses.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import base.BaseFragment
import compose.disposeOnViewTreeLifecycleDestroyed
import javax.inject.Provider as InstanceProvider
import alrivio.AlriVioCallbacks
import app.alrivio.AlriVioEventEmitter
import app.model.UserAddress
import fr.quarevan.app.ui.module.address.SelectedAddress
import livedata.observeEvent
import app.search.SearchViewModel
import theme.AppTheme
import userlist.UserListViewModel
import viewmodel.lazyActivityViewModel
import viewmodel.lazyViewModel

class AlriVioFragment(
    viewModelFactory: AlriVioViewModel.Factory,
    searchAddressViewModelProvider: InstanceProvider<SearchViewModel>,
    sharedViewModelProvider: InstanceProvider<UserListViewModel>,
) : BaseFragment<AlriVioViewModel>() {

    /**
     * Built from the fragment arguments. requireArguments throws if the fragment was added without
     * any.
     */
    override val viewModel: AlriVioViewModel by lazyViewModel {
        viewModelFactory.create(requireArguments())
    }

    val searchAddressViewModel: SearchViewModel by lazyViewModel {
        searchAddressViewModelProvider.get()
    }

    /**
     * Scoped to the activity, so a saved address reaches other screens of the same activity that
     * share this view model.
     */
    private val sharedViewModel: UserListViewModel by lazyActivityViewModel {
        sharedViewModelProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        disposeOnViewTreeLifecycleDestroyed()
        setContent {
            // Each collected state makes the screen recompose when its flow emits.
            val userAddress by viewModel.viewState.collectAsState()
            val screenState by viewModel.modifierScreenState.collectAsState()
            val searchAddressViewState by searchAddressViewModel.viewState.collectAsState()

            AppTheme {
                AlriVioViewFactory(
                    callbacks = AlriVioCallbacks(
                        onBackNavigation = { viewModel.onBackNavigation() },
                        onToggleUseAsHome = { checked -> viewModel.onToggleUseAsHome(checked) },
                        onToggleUseAsWork = { checked -> viewModel.onToggleUseAsWork(checked) },
                        refreshAddress = { viewModel.refreshAddress() },
                        onValidate = {
                            // Drop the focus of the edited field before validating
                            clearFocus()
                            viewModel.onValidate()
                        },
                        onFieldInput = { field, value -> viewModel.onFieldInput(field, value) },
                        onFieldFocusChanged = { field, focused -> viewModel.onFieldFocusChanged(field, focused) },
                        onAddressFieldChanged = { field -> viewModel.onAddressFieldChanged(field) },
                        onBack = { viewModel.onBack() },
                        onCancelDeletion = { viewModel.onCancelDeletion() },
                        onDeleteAddress = { viewModel.onDeleteAddress() },
                        onConfirmDeletion = { value -> viewModel.onConfirmDeletion(value) },
                        navigateToMap = { value -> viewModel.navigateToMap(value) },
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
        // Observed with the view lifecycle owner, so the handlers stop with the view. They are
        // registered once per new view and do not pile up when the fragment returns from the back
        // stack.
        viewModel.addFavoriteResult.observeEvent(viewLifecycleOwner) {
            handleAddFavoriteResult(result = it)
        }
        viewModel.eventStream.observeEvent(viewLifecycleOwner, ::showMessage)
        viewModel.events.observeEvent(viewLifecycleOwner, AlriVioEventEmitter(fragment = this))
        // An address picked in search is passed to this screen's view model, which fills in the
        // edited address.
        searchAddressViewModel.searchAddressUpdated.observeEvent(viewLifecycleOwner, ::updateAddress)
    }

    private fun handleAddFavoriteResult(result: UserAddress) {
        // Passed on to the activity-scoped view model rather than kept here, so it outlives this
        // fragment.
        sharedViewModel.onAlriVioSaved(result)
    }

    private fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    private fun updateAddress(selectedAddress: SelectedAddress) {
        viewModel.updateAddress(selectedAddress)
    }
}
