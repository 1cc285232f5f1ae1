package app.wrappers;

import fr.quarevan.app.ui.module.user.list.UserListViewModel;

import kotlin.jvm.functions.Function1;

public final class AccountListItemRendererAlt implements Function1 {
    @Override
    public Object invoke(Object value) {
        UserListViewModel.State2 state = (UserListViewModel.State2) value;
        // Returns a copy of the given state whose content state is CONTENT.
        return UserListViewModel.State2.copy(
                state, null, null, null, ContentState.CONTENT, 7);
    }
}
