package app.alrivio;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function0;

public final class DefaultAddressDetailState implements Function0 {
    @Override
    public final Object invoke() {
        // The starting state has nulls and false throughout and is wrapped in a MutableStateFlow.
        // 4095 left every field at its default: the no-argument constructor.
        return StateFlowKt.MutableStateFlow(new fr.quarevan.app.ui.module.user.addresses.detail.UserAddressUiModel());
    }
}
