/*
 * A no-argument callback that sends the DebugEvent.DesignEvent singleton to the fragment's view
 * model on each call and returns Unit.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final DebugConfigurationFragment viewModel;

    public DismissAction(DebugConfigurationFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.getViewModel().handleAction(DebugEvent.DesignEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
