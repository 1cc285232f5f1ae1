/*
 * Re-invokes DebugMenuScreen.ScreenBody with a stored DebugConfigurationUiModel,
 * DebugConfigurationActions and Modifier when called as a Compose Function2. Only the supplied
 * Composer is new on each call. The Integer argument is checked but unused.
 */
package app.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterContent implements Function2 {
    public final DebugConfigurationUiModel state;
    public final DebugConfigurationActions viewModel;
    public final Modifier modifier;
    /**
     * These are the changed flags captured with the arguments, and they replace the Integer passed
     * to invoke.
     */
    public final int changedFlags;

    public FooterContent(DebugConfigurationUiModel state, DebugConfigurationActions viewModel, Modifier modifier, int changedFlags) {
        this.state = state;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Unlike the toggle wrappers, ScreenBody takes the composer and flags last. The |1 sets
        // the force bit and updateChangedFlags rewrites the rest before the call.
        DebugMenuScreen.ScreenBody(this.state, this.viewModel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
