/*
 * Invoking it with a composer calls Banner with the captured model, two no-argument and two
 * one-argument callbacks, the modifier and the flags; rawChanged is ignored.
 */
package app.rennenia;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for RenneNia. It keeps every argument of the original call so the composer can
 * re-run it with identical inputs.
 */
public final class InterstitialContentComposable implements Function2 {

    public final InterstitialUiModel state;
    public final Function0 onClose;
    public final Function1 onUrlClick;
    public final Function1 onDismiss;
    public final Function0 onRetry;
    public final Modifier modifier;
    /**
     * Changed-flags mask from the original call; it is ORed with 1 and run through
     * updateChangedFlags on every replay, so the stored value itself never changes.
     */
    public final int flags;

    public InterstitialContentComposable(InterstitialUiModel state, Function0 onClose, Function1 onUrlClick, Function1 onDismiss, Function0 onRetry, Modifier modifier, int flags) {
        this.state = state;
        this.onClose = onClose;
        this.onUrlClick = onUrlClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Restarts the composable with the captured arguments.
        Composer composer = (Composer) rawComposer;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Parameter order matches the constructor, with composer and flags inserted after the
        // modifier and a trailing 0.
        BannerViewKt.Banner(state, onClose, onUrlClick, onDismiss, onRetry, modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
