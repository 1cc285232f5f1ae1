package app.login;

import kotlinx.coroutines.flow.MutableStateFlow;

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
        Logger logger = loginViewModel.getLogger$app();
        logger.log("Minimal data synchronization : SUCCESS");
        MutableStateFlow<LoginViewModel.LoginState> mutableStateFlow = loginViewModel.getMutableState();
        // keeps the current values except the first (set to false) and the seventh (set to true)
        LoginViewModel.LoginState s = mutableStateFlow.getValue(); mutableStateFlow.setValue(s.copy(s.getLoggedIn(), false, true, s.getUsername(), s.getPassword(), s.getUsernameError(), s.getPasswordError(), s.getCredentialSource(), s.getNavigateToRegister()));
        return Unit.INSTANCE;
    }
}
