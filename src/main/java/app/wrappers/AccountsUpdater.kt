/*
 * Copies a State with editedAccounts replaced by the list carried in the action; actions must be
 * an OnSwapAccounts.
 */
package app.wrappers

import fr.quarevan.app.ui.module.user.list.AccountListAction
import fr.quarevan.app.ui.module.user.list.UserListViewModel.State

class AccountsUpdater(val actions: AccountListAction) : Function1<State, State> {
    override fun invoke(copy: State): State {
        return copy.copy(
            editedAccounts = (actions as AccountListAction.OnSwapAccounts).accounts,
        )
    }
}
