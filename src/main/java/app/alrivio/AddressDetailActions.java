/*
 * Keeps the arguments of one AddressDetailComposables.AddressDetailActions call so that composable
 * can be called again through the Function2 interface. The constructor stores a dialog model, two
 * no-argument callbacks, a modifier, two one-argument callbacks and an int of flags. invoke takes
 * a Composer and an Integer and passes all of them back to the composable in one call.
 */
package app.alrivio;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressDetailActions implements Function2 {
    public final fr.quarevan.app.ui.module.user.addresses.detail.UserAddressUiModel.Dialog listener;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    public final Function1 onChangeSecond;
    public final Modifier modifier;
    public final Function1 onChangeFirst;
    public final int flags;

    /**
     * The constructor takes onChangeFirst before onChangeSecond, the same order invoke passes them
     * on, even though the fields are declared the other way round.
     */
    public AddressDetailActions(fr.quarevan.app.ui.module.user.addresses.detail.UserAddressUiModel.Dialog listener, Function0 onConfirm, Function0 onCancel, Modifier modifier, Function1 onChangeFirst, Function1 onChangeSecond, int flags) {
        this.listener = listener;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.onChangeFirst = onChangeFirst;
        this.onChangeSecond = onChangeSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException; the Integer's value itself is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags | 1 sets the lowest bit before updateChangedFlags sees it, for example 8 becomes 9
        // and 9 stays 9.
        fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailComposables.AddressDetailActions(listener, onConfirm, onCancel, modifier, onChangeFirst, onChangeSecond, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
