/*
 * Reports false to the stored one-argument callback each time it runs, with no other state
 * involved.
 */
package app.ui.passenger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultFalseAction implements Function0<Unit> {
    public final Function1 callback;

    public ResultFalseAction(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
