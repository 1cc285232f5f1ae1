/*
 * Asks the Credential Manager for a saved password and dispatches it to the view model as an
 * autofill selection. Any non-password credential is ignored. A `GetCredentialException`, such as
 * a cancelled or empty lookup, is logged at info level under the given scope's tag rather than
 * propagated.
 */
package fr.quarevan.app.ui.module.user.add

import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import kotlinx.coroutines.CoroutineScope
import logging.logTag

suspend fun AddAccountFragment.submitCredential(scope: CoroutineScope) {
    try {
        val request = GetCredentialRequest(listOf(GetPasswordOption()))

        // This suspends while the system credential UI may be shown, and throws
        // `GetCredentialException` when no credential is obtained.
        val response = credentialManager.getCredential(requireContext(), request)
        val credential = (
            response.credential
                as? PasswordCredential
        ) ?: return

        getViewModel().dispatch(
            AddAccountAction.SelectAutoFillCredential(credential),
        )
    } catch (credentialException: GetCredentialException) {
        logger.info(
            tag = scope.logTag,
            message = credentialException.message,
        )
    }
}
