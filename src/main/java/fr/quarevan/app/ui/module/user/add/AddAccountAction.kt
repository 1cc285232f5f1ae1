/*
 * Sealed set of inputs that AddAccountViewModel.dispatch reacts to, so its when branches can cover
 * each case. Actions that carry data are data classes, and the argument-free ones are data
 * objects.
 */
package fr.quarevan.app.ui.module.user.add

import androidx.credentials.PasswordCredential
import app.sync.SynchronizationDataStateErrorDialogParam as SyncErrorDialogParam
import app.model.User

sealed class AddAccountAction {
    data class OnChangeLogin(val login: String) : AddAccountAction()
    data class OnChangePassword(val password: String) : AddAccountAction()
    data class FinishSavingCredential(val user: User) : AddAccountAction()
    /**
     * Retry and cancel both carry the sync-failure dialog's parameters: retry reads the user to
     * pass on, and cancel reads the id of the account to remove.
     */
    data class RetryMinimalDataSynchronization(
        val params: SyncErrorDialogParam,
    ) : AddAccountAction()

    data class CancelMinimalDataSynchronization(
        val params: SyncErrorDialogParam,
    ) : AddAccountAction()

    data class SelectAutoFillCredential(val credential: PasswordCredential) : AddAccountAction()

    data object ForgotPassword : AddAccountAction()
    data object Validate : AddAccountAction()

    data object OnAcknowledgeErrorDialog : AddAccountAction()
}
