package app.alrivio;

import androidx.compose.ui.platform.ComposeView;

import app.view.ViewFeedback;
import vehicleoptions.VehicleOptionsAction;
import vehicleoptions.VehicleOptionsDialog;

import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailEvent;
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeRefreshAction implements Function0 {
    public final int kind;
    public final ComposeView composeView;
    public final androidx.fragment.app.Fragment host;

    public ComposeRefreshAction(ComposeView view, androidx.fragment.app.Fragment host, int kind) {
        this.kind = kind;

        composeView = view;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // kind selects which hosting fragment receives the event
        switch (kind) {
            // kind 0 requires host to be a AlriVioFragment, and it receives ValidateEvent
            // after the haptic feedback on composeView.
            case 0:
                ViewFeedback.INSTANCE.perform(3, composeView);
                ((AlriVioFragment) host).getViewModel().onEvent(AddressDetailEvent.ValidateEvent.INSTANCE);
                break;
            // For any other kind, host must be the vehicle option sheet, whose action button hands the
            // chosen option back. In both branches, the same haptic call runs before the event is sent.
            default:

                ViewFeedback.INSTANCE.perform(3, composeView);
                ((VehicleOptionsDialog) host).baseViewModel().onAction(VehicleOptionsAction.UserListAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
