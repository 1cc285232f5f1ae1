/*
 * When invoked, sends the single CancelDeletionEvent instance to the view model of the
 * AlriVioFragment given at construction, then returns Unit.
 */
package app.alrivio;

import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailEvent;
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnDismissAction implements Function0 {
    public final AlriVioFragment fragment;

    public OnDismissAction(AlriVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AddressDetailEvent.CancelDeletionEvent event = AddressDetailEvent.CancelDeletionEvent.INSTANCE;
        // The view model is obtained through the fragment each time, so this object holds only the
        // fragment.
        fragment.getViewModel().onEvent(event);
        return Unit.INSTANCE;
    }
}
