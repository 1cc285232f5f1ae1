/*
 * Runs one of three fixed side effects on a captured object, chosen by an integer code, and
 * returns Unit in every case: clearing a MutableState, starting the splash-screen pre-animation
 * step, or resetting the bookings state to empty. The target must match the type its code expects,
 * or the cast throws.
 */
package app.ui.composables;

import androidx.compose.runtime.MutableState;

import fr.quarevan.app.ui.module.booking.bookings.BookingsViewModel;
import fr.quarevan.app.ui.module.launch.splash.SplashFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatchLambda implements Function0 {
    public final int action;
    public final Object target;

    public ActionDispatchLambda(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    // The action selects how the captured target is handled.
    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                ((MutableState)target).setValue(null);
                return Unit.INSTANCE;
            case 1:
                // The trace mark is recorded before BeforeAnimation reaches the view model, so it
                // comes ahead of whatever the event starts.
                SplashFragment fragment = (SplashFragment)this.target;
                fragment.performanceTracer.trace("splash_screen_before_anim");
                fragment.getViewModel().onEvent(fr.quarevan.app.ui.module.launch.splash.SplashEvent.BeforeAnimation.INSTANCE);
                return Unit.INSTANCE;
            // Every code other than 0 and 1, negatives included, lands here.
            default:
                ((BookingsViewModel)this.target).state.setValue(fr.quarevan.app.ui.module.booking.bookings.Booking.EmptyState.Empty);
                return Unit.INSTANCE;
        }
    }
}
