/*
 * When invoked, sends the single ConfirmDeletionEvent instance to the view model of the
 * AlriVioFragment given at construction, then returns Unit.
 */
package app.alrivio;

import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailEvent;
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnConfirmAction implements Function0 {
    public final AlriVioFragment fragment;

    public OnConfirmAction(AlriVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AddressDetailEvent.ConfirmDeletionEvent event = AddressDetailEvent.ConfirmDeletionEvent.INSTANCE;
        // The view model is fetched from the fragment on every call rather than kept in a field
        // here.
        fragment.getViewModel().onEvent(event);
        return Unit.INSTANCE;
    }
}
