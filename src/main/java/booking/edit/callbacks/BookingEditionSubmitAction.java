/*
 * Sends the current values of two MutableState holders to the validate listener of a captured
 * BookingEditionCellActions, then returns Unit.INSTANCE.
 */
package booking.edit.callbacks;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingEditionSubmitAction implements Function0 {

    public final BookingEditionCellActions cellActions;

    public final MutableState checkedState;

    public final MutableState keyState;

    public BookingEditionSubmitAction(BookingEditionCellActions bookingEditionCellActions, MutableState checkedState, MutableState keyState) {
        this.cellActions = bookingEditionCellActions;
        this.checkedState = checkedState;
        this.keyState = keyState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BookingEditionCellActions cellActions = this.cellActions;
        // Auto-unboxing a null state value throws NullPointerException here, before the listener
        // is reached.
        boolean checked = (Boolean) this.checkedState.getValue();
        // A value that is not a String throws ClassCastException, while a null value passes
        // through.
        String key = (String) this.keyState.getValue();
        // Both states are read at invoke time rather than at construction, so the listener
        // receives the latest values, with the key first and the checked flag second.
        cellActions.getOnValidate().onValue(key, checked);
        return Unit.INSTANCE;
    }
}
