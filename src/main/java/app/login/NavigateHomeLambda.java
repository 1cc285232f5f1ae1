package app.login;

import fr.quarevan.app.ui.module.auth.abo.login.LoginEvent;
import fr.quarevan.app.ui.module.auth.abo.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateHomeLambda implements Function0 {
    public final LoginFragment fragment;

    public NavigateHomeLambda(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        // Sends NavigateToHome rather than a Consumed event. The fragment does no navigation here.
        this.fragment.getViewModel().onEvent(LoginEvent.NavigateToHome.INSTANCE);
        return Unit.INSTANCE;
    }
}
