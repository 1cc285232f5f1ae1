/*
 * Stores the signed-in user's login and password as a password credential through the autofill
 * service, logging a refused save.
 */
package fr.quarevan.app.ui.module.auth.abo.login

import androidx.credentials.CreatePasswordRequest
import androidx.credentials.exceptions.CreateCredentialException
import kotlinx.coroutines.CoroutineScope
import app.model.User
import tag.logTag

private suspend fun LoginFragment.LoginSubmitCoroutine(
	scope: CoroutineScope,
	user: User
) {
	try {
		val autoFillService = autoFillServiceLazy.value
		val credentialRequest = CreatePasswordRequest(
			user.login,
			user.password,
		)
		autoFillService.createCredential(
			requireActivity(),
			credentialRequest,
		)
	} catch (e: CreateCredentialException) {
		logger.error(logTag(scope), e)
	} finally {
		// Runs however the save ends, so the view model marks the form source and navigation is
		// released.
		viewModel.onEvent(LoginEvent.SavedCredential)
	}
}
