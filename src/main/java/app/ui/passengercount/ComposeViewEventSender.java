/*
 * Function0 callback that performs view feedback with code 3 on the ComposeView, then sends
 * Booking.EmptyAddressList.user to the fragment's DalroRaViewModel.
 */
package app.ui.passengercount;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.view.ViewFeedback;

public final class ComposeViewEventSender implements Function0 {
    public final ComposeView composeView;
    public final PassengerCountFragment fragment;

    public ComposeViewEventSender(PassengerCountFragment fragment, ComposeView composeView) {
        this.composeView = composeView;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewFeedback.INSTANCE.perform(3, composeView);
        ((DalroRaViewModel) fragment.viewModelDelegate.getValue()).onEvent(Booking.EmptyAddressList.user);
        // Unit is returned because the Kotlin Function0 contract requires an object result.
        return Unit.INSTANCE;
    }
}
