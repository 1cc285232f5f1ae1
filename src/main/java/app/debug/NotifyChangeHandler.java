/*
 * Maps a Boolean switch value to a DebugEvent.OrderTrackingStubsChangeEvent for the view model
 * from the fragment's getViewModel(), returning Unit for Function1.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotifyChangeHandler implements Function1 {
    public final DebugConfigurationFragment viewModel;

    public NotifyChangeHandler(DebugConfigurationFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // This throws on null or on a non-Boolean argument, so no event is sent in that case.
        boolean checked = ((Boolean) p1).booleanValue();
        this.viewModel.getViewModel().handleAction(new DebugEvent.OrderTrackingStubsChangeEvent(checked));
        return Unit.INSTANCE;
    }
}
