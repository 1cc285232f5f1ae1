/*
 * Transforms a state by sorting its accounts by date and mapping each through the view model's
 * uiMapper. The result is stored as editedAccounts, with source set as the current list mode.
 */
package app.wrappers

import accountlist.AccountListState as ListMode
import app.model.User
import fr.quarevan.app.ui.module.user.list.UserListViewModel

class AccountsMapper(val source: ListMode, val viewModel: UserListViewModel) :
    Function1<UserListViewModel.State, UserListViewModel.State> {
    override fun invoke(state: UserListViewModel.State): UserListViewModel.State {
        val sortedAccounts = state.accounts.sortedWith(EntryComparator<User>())
        val accounts = sortedAccounts.map {
            viewModel.uiMapper
                .toUiModel(it)
        }
        return state.copy(
            editedAccounts = accounts,
            currentState = source,
        )
    }
}
