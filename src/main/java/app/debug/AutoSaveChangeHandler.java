/*
 * Turns a Boolean switch callback into a DummyLoyaltyCodesChangeEvent. It hands that event to the
 * view model from the DebugConfigurationFragment's getViewModel() and returns Unit, as Kotlin's
 * Function1 requires.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoSaveChangeHandler implements Function1 {
    public final DebugConfigurationFragment viewModel;

    public AutoSaveChangeHandler(DebugConfigurationFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // Unboxing throws if the argument is null or is not a Boolean.
        boolean checked = ((Boolean) p1).booleanValue();
        this.viewModel.getViewModel().handleAction(new DebugEvent.DummyLoyaltyCodesChangeEvent(checked));
        return Unit.INSTANCE;
    }
}
