/*
 * Forwards a toggle's boolean to the fragment's view model as a SavePhoneNumberBeforeSubmitting
 * action.
 */
package app.ui.passenger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditPassengerToggleListener implements Function1<Boolean, Unit> {
    public final EditPassengerInfoFragment dialog;

    public EditPassengerToggleListener(EditPassengerInfoFragment editPassengerInfoFragment) {
        this.dialog = editPassengerInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        // Unboxing the Boolean means a null value throws NullPointerException before any action is
        // sent.
        this.dialog.getViewModel().onAction(new EditPassengerAction.SavePhoneNumberBeforeSubmitting(bool.booleanValue()));
        return Unit.INSTANCE;
    }
}
