/*
 * Replays a WarningContent call with the captured modifier and flags when invoked with a composer;
 * rawChanged is ignored.
 */
package ui.licenses;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LicensesContentComposable implements Function2 {

    public final Modifier modifier;
    public final int flags;

    public LicensesContentComposable(Modifier modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Restarts the composable with the captured arguments.
        Composer composer = (Composer) rawComposer;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // WarningContent takes only the modifier, composer and flags, so unlike the other replays
        // no trailing 0 follows.
        WarningScreens.WarningContent(modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
