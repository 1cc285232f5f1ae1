/*
 * Callback that takes a Unit, updates the AccountLabelViewModel's state through a new
 * UserListUiMapper, emits Unit on its mutableEvents and then navigates. The state update and the
 * event always happen before navigation.
 */
package profile.wiring;

import navigation.NavigationCommands;
import navigation.ViewRequest;

import effect.Effect;

import fr.quarevan.app.R;
import fr.quarevan.app.ui.module.user.profile.AccountLabelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileEventHandler implements Function1 {

    public final AccountLabelViewModel fragment;

    public ProfileEventHandler(AccountLabelViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Unit it = (Unit) o;
        this.fragment.updateState(this.fragment.state, new UserListUiMapper());
        Effect.emit(this.fragment.mutableEvents, Unit.a);
        // In edition mode no ViewRequest is passed; otherwise the request targets
        // request_TimeSlotFormFragment with false. Both branches return Unit.a.
        if (this.fragment.isEdition) {
            NavigationCommands.DefaultNavigator.navigate(this.fragment, null, null, 3);
            return Unit.a;
        } else {
            NavigationCommands.DefaultNavigator.navigate(this.fragment, new ViewRequest(R.id.request_TimeSlotFormFragment, false), null, 2);
            return Unit.a;
        }
    }
}
