/*
 * Bound to one AlriVioFragment, handles a back action by hiding the keyboard for that fragment and
 * then sending the single BackEvent instance to its view model.
 */
package app.alrivio;

import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailEvent;
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment;

import app.fragment.ktx.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnBackPressedAction implements Function0 {
    public final AlriVioFragment fragment;

    public OnBackPressedAction(AlriVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AlriVioFragment host = fragment;
        // The keyboard is hidden before the event is sent, so it is already gone when the view
        // model handles BackEvent.
        FragmentKt.hideKeyboard(host);
        AddressDetailEvent.BackEvent backEvent = AddressDetailEvent.BackEvent.INSTANCE;
        host.getViewModel().onEvent(backEvent);
        return Unit.INSTANCE;
    }
}
