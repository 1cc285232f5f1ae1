/*
 * Maps an EditPassengerInfoState to a copy whose sixth copy argument is true, whatever it held
 * before.
 */
package app.ui.passenger;

import kotlin.jvm.functions.Function1;

public final class EditPassengerDefaultStateMapper implements Function1<EditPassengerInfoViewModel.EditPassengerInfoState, EditPassengerInfoViewModel.EditPassengerInfoState> {
    @Override // kotlin.jvm.functions.Function1
    public final EditPassengerInfoViewModel.EditPassengerInfoState invoke(EditPassengerInfoViewModel.EditPassengerInfoState editPassengerInfoState) {
        // Every getter reads the same input state, so no value is taken from any other state.
        EditPassengerInfoViewModel.EditPassengerInfoState it = editPassengerInfoState;
        // The first five arguments keep the current values.
        return it.copy(it.getUserName(), it.getPhone(), it.getRegionCode(), it.getPhoneText(), it.getAskSavePhoneNumberBeforeSubmitting(), true);
    }
}
