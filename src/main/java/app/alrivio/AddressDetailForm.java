/*
 * Keeps the nine arguments of one AddressDetailComposables.AddressDetailForm call: field model,
 * two two-argument callbacks, focus requester, form field, label, keyboard options, modifier and
 * flags. It passes them back to that composable when invoked with a Composer. The call uses the
 * constructor's order, and the composer and adjusted flags go last.
 */
package app.alrivio;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.form.AddressField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressDetailForm implements Function2 {
    public final UserAddressFieldUiModel state;
    public final Function2 onFieldChanged;
    public final Function2 onValidate;
    /**
     * A FocusRequester, forwarded as the fourth argument to the composable.
     */
    public final FocusRequester scrollState;
    public final AddressField.FormField target;
    public final String label;
    public final KeyboardOptions style;
    public final Modifier modifier;
    public final int flags;

    /**
     * The parameters bind by position to fields of distinct types, except onFieldChanged and
     * onValidate, which are both Function2. Swapping those two would compile but reverse their
     * roles.
     */
    public AddressDetailForm(UserAddressFieldUiModel state, Function2 onFieldChanged, Function2 onValidate, FocusRequester scrollState, AddressField.FormField target, String label, KeyboardOptions style, Modifier modifier, int flags) {
        this.state = state;
        this.onFieldChanged = onFieldChanged;
        this.onValidate = onValidate;
        this.scrollState = scrollState;
        this.target = target;
        this.label = label;
        this.style = style;
        this.modifier = modifier;
        this.flags = flags;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer and the second an Integer, or the casts throw; the
        // Integer itself is not forwarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags | 1 sets the lowest bit before the value goes to RecomposeScopeImplKt.a; for example, 4 becomes 5.
        fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailComposables.AddressDetailForm(state, onFieldChanged, onValidate, scrollState, target, label, style, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
