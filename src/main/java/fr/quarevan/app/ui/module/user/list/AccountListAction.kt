/*
 * Declares the closed set of actions the account list view model receives through dispatch: taps,
 * reordering, edition mode toggling, delete confirmation, refreshes and synchronization retries.
 */
package fr.quarevan.app.ui.module.user.list

/**
 * User intents and reactions emitted by the account list screen.
 */
sealed class AccountListAction {
    data object OnAction : AccountListAction()
    data class OnSwapAccounts(val accounts: List<AccountListUiModel.AccountUiModel>) : AccountListAction()
    data class OnEditAccount(val userLogin: String) : AccountListAction()
    data class OnConfirmDeleteAccount(val userId: String) : AccountListAction()
    data object OnEnterEditionMode : AccountListAction()
    data object OnExitEditionMode : AccountListAction()
    data object RefreshAccounts : AccountListAction()
    data object OnRetryMinimalSynchronization : AccountListAction()
}
