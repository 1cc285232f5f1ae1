/*
 * Reducer that calls copy on an incoming AccountLabelViewModel.State. The edition flag, custom
 * label, loading flag and both error values come from that state. The user list, current user, the
 * User in callback and the label category come from this mapper. These are captured at
 * construction, so every invoke applies the same values.
 */
package profile.wiring;

import app.logout.ListUsersUseCase;
import app.model.User;

import java.util.List;

import fr.quarevan.app.ui.module.user.profile.AccountLabelViewModel;
import fr.quarevan.app.ui.module.user.profile.ProfileUiState;

import kotlin.jvm.functions.Function1;

public final class ProfileStateMapper implements Function1 {

    public final ListUsersUseCase.Response state;
    public final ProfileUiState.Content.LabelCategory config;
    public final User callback;

    public ProfileStateMapper(ListUsersUseCase.Response state, User callback, ProfileUiState.Content.LabelCategory config) {
        this.state = state;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        AccountLabelViewModel.State state = (AccountLabelViewModel.State) o;
        ListUsersUseCase.Response res = this.state;
        // A null response sets both users and currentUser to null instead of keeping the state's
        // old values.
        List<User> users = res != null ? res.getUsers() : null;
        User currentUser = res != null ? res.getCurrentUser() : null;
        ProfileUiState.Content.LabelCategory labelCategory = config;
        // 465 marks the copy arguments that keep their current values
        return state.copy(state.isEdition(),
            users
            , callback, labelCategory, state.getCustomLabel(), currentUser, state.getShowLoading(), state.getUpdateLabelError(), state.getCustomLabelError());
    }
}
