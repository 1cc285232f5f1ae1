/*
 * Turns a checked value from a toggle into a new ToggleUseAsHomeEvent and sends it to the view
 * model of the AlriVioFragment given at construction.
 */
package app.alrivio;

import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailEvent;
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnToggleChangedAction implements Function1 {
    public final AlriVioFragment fragment;

    public OnToggleChangedAction(AlriVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object checked) {
        // Unboxing throws ClassCastException for a non-Boolean and NullPointerException for null;
        // true produces ToggleUseAsHomeEvent(true).
        boolean isChecked = (Boolean) checked;
        AddressDetailEvent.ToggleUseAsHomeEvent event = new AddressDetailEvent.ToggleUseAsHomeEvent(isChecked);
        AlriVioFragment host = fragment;
        host.getViewModel().onEvent(event);
        return Unit.INSTANCE;
    }
}
