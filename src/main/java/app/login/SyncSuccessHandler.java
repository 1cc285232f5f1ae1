package app.login;

import Ck.l0_2;

import app.log.Logger;

import fr.quarevan.app.ui.module.auth.abo.login.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncSuccessHandler implements Function1 {
    public final LoginViewModel viewModel;

    public SyncSuccessHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((Unit) obj);
    }

    /**
     * Success and failure set the same state. Only the logged message differs.
     */
    public final Unit invoke(Unit unit) {
        LoginViewModel loginViewModel = this.viewModel;
        Logger logger = loginViewModel.logger;
        Logger.DefaultImpls.log(logger, "Minimal data synchronization : SUCCESS");
        l0_2 mutableStateFlow = loginViewModel._state;
        // keeps the current values except the first (set to false) and the seventh (set to true)
        mutableStateFlow.j(null, LoginViewModel.LoginState.copy$default((LoginViewModel.LoginState) mutableStateFlow.getValue(), false, null, null, null, null, false, true, null, false, 446));
        return Unit.INSTANCE;
    }
}
