/*
 * Returns one fixed message string on every call, with no state or input.
 */
package app.ui.passenger;

import kotlin.jvm.functions.Function0;

public final class EditPassengerMissingArgsMessage implements Function0<String> {
    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return "EditPassengerInfoDialogFragment launched without args";
    }
}
