/*
 * Hosts a Compose login form for adding an account, backed by a view model that an injected
 * `Provider` supplies. Once the view exists, it reacts to three view model streams. Startup events
 * offer a saved password through the Credential Manager, login successes save the credential, and
 * user-state events show a retry dialog for minimal data synchronization. Two mutable fields,
 * `dialog` and `credentialJob`, hold the retry dialog and the pending credential save. Both are
 * shared between these handlers and the teardown in `onDestroyView`.
 */
package fr.quarevan.app.ui.module.user.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.credentials.CredentialManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import composeview.setup
import app.sync.createRetryDialog
import app.model.User
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import livedata.observeEvent as observeEvents
import app.log.Logger
import app.colors.ThemeHost

class AddAccountFragment(
    addAccountViewModelProvider: Provider<AddAccountViewModel>,
    val logger: Logger,
) : BaseFragment<AddAccountViewModel>() {
    /**
     * The view model is stored in this fragment's `ViewModelStore`. The factory, and so
     * `Provider.get()`, runs only when the store has no instance yet. A recreated view therefore
     * reuses the same view model.
     */
    val viewModelLazy: ViewModelLazy<AddAccountViewModel>

    /**
     * This is lazy because `requireActivity()` throws before the fragment is attached, so the
     * first access must come after attachment.
     */
    val credentialManager: CredentialManager by lazy { CredentialManager.create(requireActivity()) }

    /**
     * This is the last credential-save coroutine, kept so that a newer login success can cancel a
     * save still in progress.
     */
    var credentialJob: Job? = null
    /**
     * This is the retry dialog currently on screen, if any. It is dismissed before a replacement
     * is shown and when the view is destroyed.
     */
    var dialog: AlertDialog? = null

    init {
        val viewModelSupplier = { addAccountViewModelProvider.get() }
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        // Creation extras come from the fragment's defaults when it provides them, and otherwise
        // fall back to `CreationExtras.Empty`.
        viewModelLazy = ViewModelLazy(
            AddAccountViewModel::class,
            { owner.value.viewModelStore },
            {
                // The factory ignores `modelClass` and returns whatever the provider yields, cast
                // unchecked to the requested type.
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return viewModelSupplier() as T
                    }
                }
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
        )
    }

    /**
     * The `viewModel` property's getter already compiles to a JVM method named `getViewModel`.
     * Renaming this function avoids a signature clash.
     */
    @JvmName("addAccountViewModel")
    fun getViewModel(): AddAccountViewModel = viewModelLazy.value
    override val viewModel: AddAccountViewModel get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // `collectAsState` recomposes the form on each `formStateFlow` emission. User input goes
        // back through the bound `dispatch` reference.
        return ComposeView(requireContext())
            .apply {
                setup()
                setContent {
                    val formState by getViewModel().formStateFlow.collectAsState()

                    ThemeHost.ThemedContainer {
                        LoginForm(
                            state = formState,
                            onDispatch = getViewModel()::dispatch,
                        )
                    }
                }
            }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The `startup` value is unused. Each event only launches a credential lookup in the
        // view's lifecycle scope.
        getViewModel().startupEvents.observeEvents(
            viewLifecycleOwner,
        ) { startup ->
            // At start, the form offers the credential the device holds.
            viewLifecycleOwner.lifecycleScope.launch { submitCredential(this) }
        }

        getViewModel().loginSuccessEvents.observeEvents(
            viewLifecycleOwner,
            ::saveCredential,
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view is destroyed and restarts if the view lifecycle
            // reaches `CREATED` again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A null event, or a null result from `consume`, skips the emission, so no dialog
                // is shown for it.
                getViewModel().userStateFlow.collectLatest { event ->
                    val retryParam = event?.consume()
                        ?: return@collectLatest

                    // Only one retry dialog stays on screen. The previous one is closed before its
                    // replacement appears.
                    dialog?.dismiss()

                    val retryDialog = createRetryDialog(
                        onRetry = { getViewModel().dispatch(AddAccountAction.RetryMinimalDataSynchronization(retryParam)) },
                        onCancel = { getViewModel().dispatch(AddAccountAction.CancelMinimalDataSynchronization(retryParam)) },
                    )

                    retryDialog.show()
                    dialog = retryDialog
                }
            }
        }
    }

    /**
     * The dialog is dismissed here so that it does not outlive the view that showed it.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * A new login success cancels any earlier save that is still running, so at most one save runs
     * at a time.
     */
    private fun saveCredential(user: User) {
        credentialJob?.cancel()
        credentialJob = viewLifecycleOwner.lifecycleScope.launch {
            SaveCredentialSuspendLambda(this@AddAccountFragment, user).invoke(this)
        }
    }
}
