/*
 * No-argument callback that, on each run, asks the held DropOffInfoFragment for its current view
 * model and dispatches PaymentCardAuthenticationPage.OpenSecond to it, then returns Unit.
 */
package dropoff;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSecondAction implements Function0 {
    public final DropOffInfoFragment host;

    public OpenSecondAction(DropOffInfoFragment dropOffInfoFragment) {
        this.host = dropOffInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.host.getViewModel().dispatch(PaymentCardAuthenticationPage.OpenSecond.INSTANCE);
        return Unit.INSTANCE;
    }
}
