package app.alrivio;

import Ck.m0_2;

import kotlin.jvm.functions.Function0;

public final class DefaultAddressDetailState implements Function0 {
    @Override
    public final Object invoke() {
        // The starting state has nulls and false throughout and is wrapped by m0_2.a.
        return m0_2.a(new fr.quarevan.app.ui.module.user.addresses.detail.UserAddressUiModel(null, null, null, null, null, null, null, false, false, false, 4095));
    }
}
