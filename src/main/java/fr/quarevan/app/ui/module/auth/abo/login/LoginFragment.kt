/*
 * Hosts the Compose login screen. It renders the view model's state and turns each user action
 * into a LoginEvent sent to the view model. Once the view exists, it observes navigation,
 * credential-save and error events, starts the saved-password lookup, and watches the state flag
 * that opens the register screen. Saving a credential goes through the same lazily created
 * credential manager as loading, and it sends SavedCredential after the attempt even when that
 * attempt fails.
 */
package fr.quarevan.app.ui.module.auth.abo.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.CreateCredentialException
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import androidx.navigation.fragment.findNavController
import fr.quarevan.app.R
import base.fragmentViewModel
import compose.ComposeViewSetup
import loading.LoadingDialogHelper
import app.model.User
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.log.Logger
import livedata.observeEvent
import app.ui.compose2.AboLoginActions
import app.ui.compose2.RenderScreen
import logging.logTag
import app.colors.ThemeHost

class LoginFragment(
    viewModelProvider: Provider<LoginViewModel>,
    internal val logger: Logger,
) :
    BaseFragment<LoginViewModel>() {

    /**
     * Created in onViewCreated with the view lifecycle; it is null before that, so
     * showErrorMessage shows nothing until then.
     */
    private var autoFillHelper: LoadingDialogHelper? = null
    /**
     * Holds the latest save coroutine so that a new save request can cancel one still running.
     */
    private var saveJob: Job? = null

    override val viewModel: LoginViewModel by fragmentViewModel { viewModelProvider.get() }

    /**
     * Lazy, so the manager is built only on first use, when the fragment has a context; shared by
     * autoFillLoad and saveCredential.
     */
    internal val autoFillServiceLazy = lazy {
        CredentialManager.create(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) =
        ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                ThemeHost.ThemedContainer {
                    val viewState = viewModel.viewState.collectAsState()
                    val actions = AboLoginActions(
                        onLoginFieldChanged = { viewModel.onEvent(LoginEvent.LoginFieldChanged(it)) },
                        onPasswordFieldChanged = { viewModel.onEvent(LoginEvent.PasswordFieldChanged(it)) },
                        onConnect = { viewModel.onEvent(LoginEvent.Connect) },
                        onForgottenPassword = { viewModel.onEvent(LoginEvent.LoginFormEvent.ForgottenPassword) },
                        onTypedLogin = { viewModel.onEvent(LoginEvent.LoginFormEvent.TypedLogin) },
                        onTypedPassword = { viewModel.onEvent(LoginEvent.LoginFormEvent.TypedPassword) },
                        onSynchronizationDataRetry = { viewModel.onEvent(LoginEvent.SynchronizationDataErrorRetry) },
                        onSynchronizationDataCancel = { viewModel.onEvent(LoginEvent.SynchronizationDataErrorCancel) },
                        onEditModeChanged = { viewModel.onEvent(LoginEvent.OnEditModeChanged) },
                    )
                    // Nothing is drawn while the state is null.
                    viewState.value?.let { RenderScreen(it, actions) }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigation.observeEvent(viewLifecycleOwner) { navigate(it) }
        viewModel.saveCredentials.observeEvent(viewLifecycleOwner, ::saveCredential)

        autoFillHelper = LoadingDialogHelper(requireContext(), viewLifecycleOwner.lifecycle)

        // Registered after autoFillHelper is created, so an error delivered here finds the helper
        // set.
        viewModel.fatalError.observeEvent(viewLifecycleOwner, ::showErrorMessage)

        // charge les crédentiels enregistrés
        viewLifecycleOwner.lifecycleScope.launch { autoFillLoad() }

        // Area: accounts: the register (or password recovery) screen, once per request.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collected state whose navigateToRegister is true navigates, so a state that
            // keeps the flag set and is emitted again leads to another navigation.
            viewModel.state.collect {
                if (it.navigateToRegister) {
                    findNavController().navigate(R.id.fragment_register)
                    app.login.NavigateRegisterLambda(this@LoginFragment).invoke()
                }
            }
        }
    }

    private fun saveCredential(user: User) {
        // Cancelling first keeps only the most recent save request running.
        saveJob?.cancel()
        saveJob = viewLifecycleOwner.lifecycleScope.launch {
            try {
                autoFillServiceLazy.value.createCredential(
                    requireContext(),
                    CreatePasswordRequest(user.login, user.password),
                )
            } catch (e: CreateCredentialException) {
                logger.info(logTag, e.message)
            }
            // Sent whether the save succeeded or a CreateCredentialException was caught; other
            // exceptions, including cancellation by a newer save, skip it.
            viewModel.onEvent(LoginEvent.SavedCredential)
        }
    }

    private fun showErrorMessage(message: String) {
        autoFillHelper?.show(message)
    }
}
