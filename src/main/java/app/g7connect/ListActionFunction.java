/*
 * One-argument function whose callbackType selects its behaviour. Type 0 accepts an ErrorResult
 * and returns Unit. Any other type takes a UserListViewModel.State and returns a copy of it with
 * the fourth property set to ViewState.LOADING.
 */
package app.g7connect;

import app.error.ErrorResult;
import app.wrappers.ViewState;

import fr.quarevan.app.ui.module.user.list.UserListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListActionFunction implements Function1 {
    public final int callbackType;

    public ListActionFunction(int callbackType) {
        this.callbackType = callbackType;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.callbackType) {
            case 0: {
                // The cast throws ClassCastException if the argument is not an ErrorResult.
                ErrorResult errorResult = (ErrorResult)p0;
                return Unit.INSTANCE;
            }
            default: {
                UserListViewModel.State state = (UserListViewModel.State)p0;
                // Mask 7 (binary 111) tells copy$default to keep the first three properties of
                // state, so the nulls passed for them are ignored and only the fourth changes.
                return UserListViewModel.State.copy$default(state, null, null, null, (ViewState)ViewState.LOADING, 7);
            }
        }
    }
}
