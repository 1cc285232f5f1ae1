/*
 * Replays a WarningBackButton call with the captured back callback, modifier and flags whenever it
 * is invoked with a composer.
 */
package ui.licenses;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LicensesEmptyComposable implements Function2 {

    public final Function0 onBack;
    public final Modifier modifier;
    public final int flags;

    /**
     * Takes flags first and onBack last, the reverse of the order in which WarningBackButton
     * receives them.
     */
    public LicensesEmptyComposable(int flags, Modifier modifier, Function0 onBack) {
        this.onBack = onBack;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Restarts the composable with the captured arguments.
        Composer composer = (Composer) rawComposer;
        // Flags from construction are ORed with 1; the rawChanged argument is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Compose order: the callback, the modifier, then the composer and the flags.
        WarningScreens.WarningBackButton(onBack, modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
