/*
 * Forwards a Boolean switch value as a DebugEvent.GreenSkinChangeEvent to the view model from the
 * fragment's getViewModel(), then returns Unit as Function1 requires.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DarkModeChangeHandler implements Function1 {
    public final DebugConfigurationFragment viewModel;

    public DarkModeChangeHandler(DebugConfigurationFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // A null argument or one that is not a Boolean throws here, before any event is sent.
        boolean checked = ((Boolean) p1).booleanValue();
        this.viewModel.getViewModel().handleAction(new DebugEvent.GreenSkinChangeEvent(checked));
        return Unit.INSTANCE;
    }
}
