package app.ui.passenger;

import kotlin.jvm.functions.Function1;

/**
 * Returns a copy of the state with only the sixth property changed to true.
 */
public final class EditPassengerDefaultStateMapper implements Function1<EditPassengerInfoViewModel.EditPassengerInfoState, EditPassengerInfoViewModel.EditPassengerInfoState> {
    @Override // kotlin.jvm.functions.Function1
    public final EditPassengerInfoViewModel.EditPassengerInfoState invoke(EditPassengerInfoViewModel.EditPassengerInfoState editPassengerInfoState) {
        EditPassengerInfoViewModel.EditPassengerInfoState it = editPassengerInfoState;
        // Mask 31 is 0b11111, so the first five arguments keep the current values and the nulls
        // and false are ignored.
        return EditPassengerInfoViewModel.EditPassengerInfoState.copy$default(it, null, null, null, null, false, true, 31);
    }
}
