/*
 * Wraps one of two no-argument callbacks chosen by an integer tag. One dispatches a back press
 * through an AccountListFragment's activity. The other passes an empty string and an Unfocused
 * state to a two-argument callback.
 */
package app.wrappers;

import app.form.AddressField;

import fr.quarevan.app.ui.module.user.list.AccountListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountListBackPressAction implements Function0 {
    public final int actionType;
    public final Object payload;

    /**
     * The payload type must match actionType: 0 needs an AccountListFragment, and any other value
     * needs a Function2, or invoke throws ClassCastException.
     */
    public AccountListBackPressAction(Object payload, int actionType) {
        this.actionType = actionType;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        switch (this.actionType) {
            case 0:
                ((AccountListFragment) this.payload)
                        .requireActivity()
                        .getOnBackPressedDispatcher()
                        .onBackPressed();
                return Unit.INSTANCE;
            default:
                {
                    ((Function2) this.payload)
                            .invoke(
                                    "",
                                    AddressField.FormField.Focus.Unfocused
                                            .INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
