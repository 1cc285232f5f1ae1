package app.alrivio;

import R.M0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one AddressDetailHeader call with the stored model and back callback.
 */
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
        R.l_2 composer = (R.l_2) composerArg;
        ((Integer) changedArg).intValue();
        fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailComposables.AddressDetailHeader(viewModel, onBack, composer, M0_2.a(flags | 1));
        return Unit.INSTANCE;
    }
}
