/*
 * Takes no arguments, tells the personal data fragment's view model to hide the consent screen by
 * sending HideDidomiScreen, and returns Unit.
 */
package personaldata;

import fr.quarevan.app.ui.module.personaldata.PersonalDataAction;
import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class PersonalDataBackFunction implements Function0 {
    public final PersonalDataFragment fragment;

    public PersonalDataBackFunction(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty[] properties = PersonalDataFragment.bindingProperties;
        // Each invocation sends the action again, and the function keeps no state of its own.
        this.fragment.getViewModel().onAction(PersonalDataAction.HideDidomiScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
