/*
 * Closed set of account-switcher actions: opening add-account or the switcher, picking an account
 * by id, and cancelling or retrying minimal data synchronization with its error-dialog parameters.
 */
package changeaccount

import app.sync.SynchronizationDataStateErrorDialogParam as SyncErrorDialogParam

sealed class AccountSwitcherAction {
    data object OpenAddAccount: AccountSwitcherAction()
    data object OpenAccountSwitcher: AccountSwitcherAction()
    data class SelectAccount(val accountId: String) : AccountSwitcherAction()
    data class CancelMinimalDataSynchronization(
        val params: SyncErrorDialogParam
    ): AccountSwitcherAction()
    data class RetryMinimalDataSynchronization(
        val params: SyncErrorDialogParam
    ): AccountSwitcherAction()
}
