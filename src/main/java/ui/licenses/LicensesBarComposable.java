package ui.licenses;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for WarningTopBar, capturing the back callback, modifier and flags.
 */
public final class LicensesBarComposable implements Function2 {

    public final Function0 onBack;
    public final Modifier modifier;
    public final int flags;

    /**
     * The parameter order is flags, modifier, onBack; WarningTopBar below takes them in Compose
     * order.
     */
    public LicensesBarComposable(int flags, Modifier modifier, Function0 onBack) {
        this.onBack = onBack;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Restarts the composable with the captured arguments.
        Composer composer = (Composer) rawComposer;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        WarningScreens.WarningTopBar(onBack, modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
