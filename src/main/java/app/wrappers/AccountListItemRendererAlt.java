/*
 * The typed twin of AccountListItemRenderer: it returns a copy of the given user list state with
 * the list state set to CONTENT and every other field kept.
 */
package app.wrappers;

import fr.quarevan.app.ui.module.user.list.UserListViewModel;

import accountlist.AccountListState;
import kotlin.jvm.functions.Function1;

public final class AccountListItemRendererAlt implements Function1<UserListViewModel.State, UserListViewModel.State> {
    @Override
    public UserListViewModel.State invoke(UserListViewModel.State value) {
        UserListViewModel.State state = value;
        return state.copy(
                state.getConnectedUser(), state.getAccounts(), state.getEditedAccounts(), AccountListState.CONTENT);
    }
}
