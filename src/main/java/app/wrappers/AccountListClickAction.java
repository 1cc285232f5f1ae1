/*
 * Bundles three account list callbacks behind one Function0, keyed by actionType. One retries
 * minimal synchronization through the fragment's view model. Another reports an empty string with
 * a Focused state to a two-argument callback. The last toggles a boolean state.
 */
package app.wrappers;

import androidx.compose.runtime.MutableState;

import app.form.AddressField;

import fr.quarevan.app.ui.module.user.list.AccountListAction;
import fr.quarevan.app.ui.module.user.list.AccountListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountListClickAction implements Function0 {
    public final int actionType;
    public final Object payload;

    /**
     * The payload must suit actionType: an AccountListFragment for 0, a Function2 for 1, a
     * MutableState otherwise. A mismatch throws ClassCastException only when invoke runs.
     */
    public AccountListClickAction(Object payload, int actionType) {
        this.actionType = actionType;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        // actionType selects which of the shared callbacks runs on the payload.
        switch (this.actionType) {
            case 0:
                ((AccountListFragment) this.payload)
                        .getViewModel()
                        .onAction(AccountListAction.OnRetryMinimalSynchronization.INSTANCE);
                return Unit.INSTANCE;
            // Mirrors the default branch of AccountListBackPressAction, but sends Focused instead
            // of Unfocused.
            case 1:
                {
                    ((Function2) this.payload)
                            .invoke(
                                    "",
                                    AddressField.FormField.Focus.Focused.INSTANCE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any other actionType expects a MutableState holding a Boolean and flips it. A null
                    // value fails on unboxing.
                    MutableState state = (MutableState) this.payload;
                    // A state holding false becomes true, and a second invoke sets it back to
                    // false.
                    state.setValue(!((Boolean) state.getValue()).booleanValue());
                    return Unit.INSTANCE;
                }
        }
    }
}
