/*
 * A Compose Function2 that serves two screens through one class, with kind choosing which
 * composable to call again. For kind 0 it calls DebugMenuScreen.DebounceTimeInput, and for any
 * other kind it calls LoyaltyStatusesScreen. Both branches force recomposition with the stored
 * flags and treat the two Object fields according to that choice. The fields must hold types that
 * match kind, or the casts throw.
 */
package app.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.loyalty.LoyaltyStatusesScreenKt;
import app.loyalty.LoyaltyStatusesUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    // 0: debounce time input, 1: loyalty statuses screen
    public final int kind;
    /**
     * This holds a String for kind 0 and a LoyaltyStatusesUiModel for any other kind.
     */
    public final Object title;
    /**
     * This is a Modifier for kind 0. For any other kind it is a Function0, passed as
     * LoyaltyStatusesScreen's second argument.
     */
    public final Object modifier;
    public final Function1 onDismiss;
    public final int changedFlags;

    public DialogContent(Object title, Object modifier, Function1 onDismiss, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        Integer flags = (Integer) changedObj;

        // Only 0 picks the input field. Every other value, for example 1 or 7, falls to default
        // and renders the loyalty statuses screen.
        switch (kind) {
            case 0: {
                flags.getClass();
                // Or-ing in 1 sets the Compose force bit, and updateChangedFlags adjusts the
                // remaining bits for the re-run.
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DebugMenuScreen.DebounceTimeInput((String) title, (Modifier) modifier, onDismiss, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                // The unboxed value is discarded. Like getClass in the other branch, this line
                // only makes a null or non-Integer argument throw.
                flags.intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LoyaltyStatusesScreenKt.LoyaltyStatusesScreen((LoyaltyStatusesUiModel) title, (Function0) modifier, onDismiss, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
