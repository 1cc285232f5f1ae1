/*
 * A no-argument callback that sends the shared DebugEvent.LaunchEvent singleton to the fragment's
 * view model on every call and returns Unit.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackAction implements Function0 {
    public final DebugConfigurationFragment viewModel;

    public BackAction(DebugConfigurationFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.getViewModel().handleAction(DebugEvent.LaunchEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
