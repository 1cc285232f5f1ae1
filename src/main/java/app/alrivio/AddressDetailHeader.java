/*
 * Wraps a call to AddressDetailComposables.AddressDetailHeader with its view model, back callback
 * and flags, so the call can run again as a Function2 given a Composer.
 */
package app.alrivio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressDetailHeader implements Function2 {
    public final fr.quarevan.app.ui.module.user.addresses.detail.UserAddressUiModel viewModel;
    public final Function0 onBack;
    public final int flags;

    public AddressDetailHeader(fr.quarevan.app.ui.module.user.addresses.detail.UserAddressUiModel viewModel, Function0 onBack, int flags) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer argument was only unboxed and is ignored; flags | 1 turns, for example, 2
        // into 3 before updateChangedFlags adjusts it.
        fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailComposables.AddressDetailHeader(viewModel, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
