package app.login;

import kotlinx.coroutines.flow.MutableStateFlow;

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
        Logger logger = loginViewModel.getLogger$app();
        logger.log("Minimal data synchronization : FAILURE");
        MutableStateFlow<LoginViewModel.LoginState> mutableStateFlow = loginViewModel.getMutableState();
        // keeps the current values except the first (set to false) and the seventh (set to true)
        LoginViewModel.LoginState s = mutableStateFlow.getValue(); mutableStateFlow.setValue(s.copy(s.getLoggedIn(), false, true, s.getUsername(), s.getPassword(), s.getUsernameError(), s.getPasswordError(), s.getCredentialSource(), s.getNavigateToRegister()));
        return Unit.INSTANCE;
    }
}
