package app.alrivio;

import androidx.compose.ui.platform.ComposeView;

import app.vehicleoptions.VehicleOptionsAction;
import app.vehicleoptions.VehicleOptionsFragment;

import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailEvent;
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeRefreshAction implements Function0 {
    public final int kind;
    public final ComposeView composeView;
    public final androidx.fragment.app.t_2 host;

    public ComposeRefreshAction(ComposeView view, androidx.fragment.app.t_2 host, int kind) {
        this.kind = kind;

        composeView = view;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // kind selects which hosting fragment receives the event
        switch (kind) {
            // kind 0 requires host to be a AlriVioFragment, and it receives ValidateEvent
            // after w1.X_2.j(3, composeView).
            case 0:
                w1.X_2.j(3, composeView);
                ((AlriVioFragment) host).getViewModel().onEvent(AddressDetailEvent.ValidateEvent.INSTANCE);
                break;
            // For any other kind, host must be a VehicleOptionsFragment and receives CloseAction.
            // In both branches, the same j(3, composeView) call runs before the event is sent.
            default:

                w1.X_2.j(3, composeView);
                ((VehicleOptionsFragment) host).getViewModel().onAction(VehicleOptionsAction.CloseAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
