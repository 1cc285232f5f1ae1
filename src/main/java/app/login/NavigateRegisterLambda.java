package app.login;

import fr.quarevan.app.ui.module.auth.abo.login.LoginEvent;
import fr.quarevan.app.ui.module.auth.abo.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateRegisterLambda implements Function0 {
    public final LoginFragment fragment;

    public NavigateRegisterLambda(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        // Only tells the view model that navigation to registration was handled. It does not
        // navigate itself.
        this.fragment.getViewModel().onEvent(LoginEvent.Consumed.NavigatedToRegister.INSTANCE);
        return Unit.INSTANCE;
    }
}
