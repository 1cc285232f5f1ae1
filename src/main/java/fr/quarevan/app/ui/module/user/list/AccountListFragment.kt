/*
 * Hosts the account list as a Compose view that renders each state from the view model and turns
 * every screen callback into an AccountListAction passed to dispatch. Once the view exists, it
 * also refreshes the list when an edit-account result arrives. It follows the view model's loading
 * flow to show or remove a retry dialog. The fragment holds only the dialog currently shown; all
 * other state lives in the view model.
 */
package fr.quarevan.app.ui.module.user.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import base.BaseFragment
import compose.ComposeViewSetup
import app.sync.createRetryDialog
import javax.inject.Provider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import accountlist.AccountListScreen
// The view model of this screen is UserListViewModel (AccountListFragmentFactory builds it).
import fr.quarevan.app.ui.module.user.list.UserListViewModel as AccountListViewModel
import app.colors.ThemeHost.ThemedContainer as ThemedComposable

/**
 * Fragment listing the user accounts with a Compose based UI.
 */
class AccountListFragment(
    private val viewModelProvider: Provider<AccountListViewModel>
) : BaseFragment<AccountListViewModel>() {

    /**
     * The provider is called only when the fragment's ViewModelStore has no instance yet, so one
     * view model is kept across configuration changes.
     */
    override val viewModel: AccountListViewModel by viewModels {
        viewModelFactory { initializer { viewModelProvider.get() } }
    }
    /**
     * Kept so that the next loading emission can dismiss the dialog it replaces.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        ComposeViewSetup.setup(this)
        setContent {
            val uiState by viewModel.state.observeAsState()

            ThemedComposable {
                // observeAsState starts at null, so nothing is drawn until the state LiveData has
                // emitted a value.
                uiState?.let { state ->
                    AccountListScreen(
                        uiModel = state,
                        onBackNavigation = { navigateBack() },
                        onEditAccount = { account ->
                            viewModel.dispatch(AccountListAction.OnEditAccount(account.login))
                        },
                        onSwapItems = { accounts ->
                            viewModel.dispatch(AccountListAction.OnSwapAccounts(accounts))
                        },
                        onEnterEditionMode = { viewModel.dispatch(AccountListAction.OnEnterEditionMode) },
                        onExitEditionMode = { viewModel.dispatch(AccountListAction.OnExitEditionMode) },
                        onConfirmDeleteIcon = { account ->
                            viewModel.dispatch(AccountListAction.OnConfirmDeleteAccount(account.login))
                        },
                        onAction = { viewModel.dispatch(AccountListAction.OnAction) }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key must match the one used by the sender. Tying the listener to viewLifecycleOwner
        // removes it when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "EDIT_ACCOUNT_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.dispatch(AccountListAction.RefreshAccounts)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least CREATED and restarts if
            // the view is created again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.isLoading.collectLatest { isLoading ->
                    dialog?.dismiss()
                    if (isLoading) {
                        // The cancel handler does nothing, so cancelling only closes the dialog.
                        dialog = createRetryDialog(
                            onRetry = { viewModel.dispatch(AccountListAction.OnRetryMinimalSynchronization) },
                            onCancel = {}
                        ).also(AlertDialog::show)
                    }
                }
            }
        }
    }
}
