/*
 * When invoked, sends the single DeleteEvent instance to the view model of the AlriVioFragment
 * given at construction; it takes no arguments and returns Unit.
 */
package app.alrivio;

import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailEvent;
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnCancelAction implements Function0 {
    public final AlriVioFragment fragment;

    public OnCancelAction(AlriVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AddressDetailEvent.DeleteEvent deleteEvent = AddressDetailEvent.DeleteEvent.INSTANCE;
        // The view model is looked up through the fragment at each call, not stored in this
        // object.
        fragment.getViewModel().onEvent(deleteEvent);
        return Unit.INSTANCE;
    }
}
