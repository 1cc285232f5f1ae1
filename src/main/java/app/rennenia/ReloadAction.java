/*
 * Callback that reads the model's action URL and passes it to the one-argument callback stored as
 * onError.
 */
package app.rennenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReloadAction implements Function0 {

    public final Function1 onError;
    public final InterstitialUiModel state;

    public ReloadAction(Function1 onError, InterstitialUiModel state) {
        this.onError = onError;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Read at invoke time, so each call passes whatever the model returns then.
        String actionUrl = state.getActionUrl();
        onError.invoke(actionUrl);
        return Unit.INSTANCE;
    }
}
