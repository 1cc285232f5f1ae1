/*
 * Offers the logged-in user's login and password to the credential manager from the fragment's
 * activity. It then resumes the add-account flow by dispatching FinishSavingCredential, whatever
 * the save's outcome, because the dispatch sits in a finally block.
 */
package fr.quarevan.app.ui.module.user.add

import androidx.credentials.CreatePasswordRequest
import androidx.credentials.exceptions.CreateCredentialException
import kotlinx.coroutines.CoroutineScope
import logging.logTag
import app.model.User

class SaveCredentialSuspendLambda(
    private val fragment: AddAccountFragment,
    private val credentialUser: User,
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            // Only CreateCredentialException is caught and logged under the scope's tag, so a
            // refused or cancelled save is not shown to the user; other exceptions still propagate
            // after the finally dispatch.
            try {
                fragment.credentialManager.createCredential(
                    fragment.requireActivity(),
                    CreatePasswordRequest(
                        credentialUser.login,
                        credentialUser.password,
                    ),
                )
            } catch (exception: CreateCredentialException) {
                fragment.logger.info(
                    scope.logTag,
                    exception.message,
                )
            }
        } finally {
            // Continue the add-account flow whether or not the credential was saved
            fragment.viewModel.dispatch(AddAccountAction.FinishSavingCredential(credentialUser))
        }
    }
}
