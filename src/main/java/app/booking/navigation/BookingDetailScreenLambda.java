/*
 * Restart callback that re-runs BookingDetailScreenKt.BookingDetailScreen with the state,
 * callbacks and modifier captured at construction. Each invoke casts the composer and unboxes the
 * changed value, which is then ignored. It passes the stored flags, with bit 0x1 set and run
 * through updateChangedFlags, and returns Unit.
 */
package app.booking.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.booking.detail.BookingDetailScreenKt;
import fr.quarevan.app.ui.module.booking.detail.BookingDetailState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookingDetailScreenLambda implements Function2 {
    /**
     * State captured from the call being restarted; the re-run draws this snapshot, not any newer
     * state.
     */
    public final BookingDetailState screenModel;
    public final Function0 onRetry;
    public final Function2 onAction;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function0 onBack;
    public final Modifier modifier;
    public final Function0 onClose;
    /**
     * Changed mask from the original call. It is reused on every restart.
     */
    public final int flags;

    public BookingDetailScreenLambda(BookingDetailState screenModel, Function0 onRetry, Function2 onAction, Function1 onSelect, Function1 onDismiss, Function0 onBack, Modifier modifier, Function0 onClose, int flags) {
        this.screenModel = screenModel;
        this.onRetry = onRetry;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.modifier = modifier;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $c = (Composer) $composer;
        ((Integer) $changed).intValue();
        BookingDetailState screenModel = this.screenModel;
        Function0 onRetry = this.onRetry;
        Function2 onAction = this.onAction;
        Function1 onSelect = this.onSelect;
        Function1 onDismiss = this.onDismiss;
        Function0 onBack = this.onBack;
        Modifier modifier = this.modifier;
        Function0 onClose = this.onClose;
        // Bit 0x1 is forced on before RecomposeScopeImplKt.a; e.g. flags 0 gives 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);

        // Order must match BookingDetailScreen: eight captured values, then the composer, then the
        // adjusted flags. Exchanging same-typed slots such as onRetry, onBack and onClose would
        // compile but trigger the wrong action.
        BookingDetailScreenKt.BookingDetailScreen(screenModel, onRetry, onAction, onSelect, onDismiss, onBack, modifier, onClose, $c, changedFlags);

        return Unit.INSTANCE;
    }
}
