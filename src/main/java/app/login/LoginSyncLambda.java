package app.login;

import androidx.appcompat.app.AlertController;

import fr.quarevan.app.ui.module.auth.abo.login.LoginEvent;
import fr.quarevan.app.ui.module.auth.abo.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginSyncLambda implements Function0 {
    public final LoginFragment fragment;

    public LoginSyncLambda(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    /**
     * Builds a one-button alert from fixed resource ids, then reports DialogShown to the view
     * model.
     */
    @Override
    public final Object invoke() {
        LoginFragment loginFragment = this.fragment;
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(loginFragment.requireContext());
        AlertController.b_2 params = builder.a;
        params.f = params.a.getText(2132018676);
        builder.b(2132017998, new DismissDialogListener());
        builder.c();
        // The event is sent as soon as the builder finishes, not when the user taps the button.
        loginFragment.getViewModel().onEvent(LoginEvent.Consumed.DialogShown.INSTANCE);
        return Unit.INSTANCE;
    }
}
