/*
 * No-argument callback that, on each run, asks the held DropOffInfoFragment for its view model at
 * that moment and dispatches PaymentCardAuthenticationPage.OpenFirst to it, then returns Unit.
 */
package dropoff;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenFirstAction implements Function0 {
    public final DropOffInfoFragment host;

    public OpenFirstAction(DropOffInfoFragment dropOffInfoFragment) {
        this.host = dropOffInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.host.getViewModel().dispatch(PaymentCardAuthenticationPage.OpenFirst.INSTANCE);
        return Unit.INSTANCE;
    }
}
