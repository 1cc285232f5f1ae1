/*
 * Extension on LoginFragment that asks the platform credential manager for a saved password and
 * hands it to the view model as an event, or reports the failure as a separate event.
 */
package fr.quarevan.app.ui.module.auth.abo.login

import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.coroutineScope
import logging.logTag

internal suspend fun LoginFragment.autoFillLoad() {
    coroutineScope<Unit> {
        try {
            // retrieve the saved password credentials
            val autoFillOption = GetPasswordOption()
            val autoFillRequest = GetCredentialRequest(listOf(autoFillOption))
            // Suspends until the user picks a credential or the request fails; the lazy manager
            // may be created here, so the fragment must be attached.
            val response =
                autoFillServiceLazy.value.getCredential(requireContext(), autoFillRequest)
            (response.credential as? PasswordCredential)?.let {
                viewModel.onEvent(LoginEvent.SelectAutoFillCredential(it))
            }
        } catch (e: GetCredentialException) {
            // Only GetCredentialException is caught, including no saved password or user
            // dismissal, so cancellation and other exceptions reach the launching scope.
            viewModel.onEvent(LoginEvent.FailGettingAutoFillCredentials)
            logger.info(logTag, e.message)
        }
    }
}
