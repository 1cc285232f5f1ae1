/*
 * Wraps an ActionHandler as a Kotlin Function0, calling it once per invoke and returning Unit
 * whatever the handler does.
 */
package app.ui.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeActionLambda implements Function0 {
    public final ActionHandler action;

    public InvokeActionLambda(ActionHandler action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
