/*
 * Maps a user list state to a copy whose list state is CONTENT, keeping the connected user,
 * accounts and edited accounts.
 */
package app.wrappers;

import accountlist.AccountListState;
import fr.quarevan.app.ui.module.user.list.UserListViewModel;

import kotlin.jvm.functions.Function1;

public final class AccountListItemRenderer implements Function1 {
    @Override
    public Object invoke(Object value) {
        // Input that is not a State throws ClassCastException.
        UserListViewModel.State state = (UserListViewModel.State) value;
        return state.copy(
                state.getConnectedUser(), state.getAccounts(), state.getEditedAccounts(), AccountListState.CONTENT);
    }
}
