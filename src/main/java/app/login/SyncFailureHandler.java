package app.login;

import Ck.l0_2;

import app.log.Logger;
import app.error.ErrorResult;

import fr.quarevan.app.ui.module.auth.abo.login.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncFailureHandler implements Function1 {
    public final LoginViewModel viewModel;

    public SyncFailureHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ErrorResult) obj);
    }

    /**
     * The error's details are not read, only a fixed message is logged. The resulting state is the
     * same as on success.
     */
    public final Unit invoke(ErrorResult errorResult) {
        LoginViewModel loginViewModel = this.viewModel;
        Logger logger = loginViewModel.logger;
        Logger.DefaultImpls.log(logger, "Minimal data synchronization : FAILURE");
        l0_2 mutableStateFlow = loginViewModel._state;
        // keeps the current values except the first (set to false) and the seventh (set to true)
        mutableStateFlow.j(null, LoginViewModel.LoginState.copy$default((LoginViewModel.LoginState) mutableStateFlow.getValue(), false, null, null, null, null, false, true, null, false, 446));
        return Unit.INSTANCE;
    }
}
