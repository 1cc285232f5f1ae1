/*
 * One class serves two uses, picked by the kind value; the target is cast at invoke time to
 * whatever that kind needs.
 */
package app.ui.passenger;

import fr.quarevan.app.ui.module.launch.splash.SplashAction;
import fr.quarevan.app.ui.module.launch.splash.SplashFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Kind 0 reports true to a callback; any other kind lets the splash screen proceed.
public final class SplashNavigationAction implements Function0<Unit> {
    public final int kind;
    /**
     * A Function1 when kind is 0 and a SplashFragment otherwise. A target of the other type throws
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object target;

    public SplashNavigationAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                ((Function1) this.target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((SplashFragment) this.target).getViewModel().onAction(SplashAction.Proceed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
