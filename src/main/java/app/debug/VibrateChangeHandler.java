/*
 * Sends a Boolean switch value as a DebugEvent.ImpreciseLocationForcedChangeEvent to the view
 * model from the fragment's getViewModel(), returning Unit as Function1 needs.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VibrateChangeHandler implements Function1 {
    public final DebugConfigurationFragment viewModel;

    public VibrateChangeHandler(DebugConfigurationFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // Unboxing throws on null or on a non-Boolean argument, which stops the event from being
        // sent.
        boolean checked = ((Boolean) p1).booleanValue();
        this.viewModel.getViewModel().handleAction(new DebugEvent.ImpreciseLocationForcedChangeEvent(checked));
        return Unit.INSTANCE;
    }
}
