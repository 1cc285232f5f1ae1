/*
 * Returns a fixed message saying SelectPassengerCountDialogFragment was launched without args.
 */
package app.ui.passengercount;

import kotlin.jvm.functions.Function0;

public final class MissingArgsMessageProvider implements Function0 {
    @Override
    public final Object invoke() {
        return "SelectPassengerCountDialogFragment launched without args";
    }
}
