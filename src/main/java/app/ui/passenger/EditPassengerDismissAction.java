/*
 * Closes the passenger edit sheet in a fixed order: hides the keyboard, sets the sheet to not
 * visible, then runs the caller's dismiss callback.
 */
package app.ui.passenger;

import app.keyboard.KeyboardController;
import app.sheet.SheetVisibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditPassengerDismissAction implements Function0<Unit> {
    public final SheetVisibility sheetState;
    public final KeyboardController keyboardController;
    public final Function0 onDismiss;

    public EditPassengerDismissAction(KeyboardController keyboardController, SheetVisibility sheetState, Function0 function0) {
        this.keyboardController = keyboardController;
        this.sheetState = sheetState;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        KeyboardController keyboardController = this.keyboardController;
        // The keyboard controller may be null, and then only the sheet is hidden and the callback
        // run; sheetState and onDismiss are not null-checked.
        if (keyboardController != null) {
            keyboardController.hide();
        }
        this.sheetState.setVisible(false);
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
