/*
 * Stores the arguments of one AddressDetailComposables.AddressDetailContentWrapper call and makes
 * that call when invoked as a Function2 with a Composer and an Integer.
 */
package app.alrivio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressDetailContentWrapper implements Function2 {
    /**
     * Forwarded unchanged as the composable's first argument, unlike mask, which is the value that
     * gets its lowest bit set and goes through updateChangedFlags.
     */
    public final int flags;
    public final fr.quarevan.app.ui.module.user.addresses.detail.UserAddressUiModel viewModel;
    public final Function0 onBack;
    public final Function0 onSave;

    /**
     * mask | 1 sets the lowest bit before use, for example 0 becomes 1 and 5 stays 5.
     */
    public final int mask;

    public AddressDetailContentWrapper(int flags, fr.quarevan.app.ui.module.user.addresses.detail.UserAddressUiModel viewModel, Function0 onBack, Function0 onSave, int mask) {
        this.flags = flags;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onSave = onSave;

        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer argument is only cast and unboxed; its value is discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailComposables.AddressDetailContentWrapper(flags, viewModel, onBack, onSave, composer, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
        return Unit.INSTANCE;
    }
}
