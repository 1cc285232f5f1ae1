/*
 * Restart callback that re-runs BookingDetailScreenKt.BookingDetailBottom with the model,
 * callbacks and modifier captured at construction. Compose calls invoke with a composer and a
 * boxed changed value. That value is unboxed but discarded. The stored flags, with bit 0x1 set and
 * passed through updateChangedFlags, are sent instead, and the call returns Unit to meet the
 * Function2 contract.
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

public final class BookingDetailBottomLambda implements Function2 {
    public final BookingDetailState.BookingUiModel itemsHolder;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function2 onAction;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Modifier modifier;
    /**
     * Changed mask from the original composable call. It is reused unchanged on every restart.
     */
    public final int flags;

    public BookingDetailBottomLambda(BookingDetailState.BookingUiModel itemsHolder, Function0 onPrimary, Function0 onSecondary, Function2 onAction, Function1 onSelect, Function1 onDismiss, Modifier modifier, int flags) {
        this.itemsHolder = itemsHolder;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $c = (Composer) $composer;
        ((Integer) $changed).intValue();
        BookingDetailState.BookingUiModel itemsHolder = this.itemsHolder;
        Function0 onPrimary = this.onPrimary;
        Function0 onSecondary = this.onSecondary;
        Function2 onAction = this.onAction;
        Function1 onSelect = this.onSelect;
        Function1 onDismiss = this.onDismiss;
        Modifier modifier = this.modifier;
        // The low bit is forced on before RecomposeScopeImplKt.a; e.g. flags 4 gives 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);

        // Arguments follow the constructor order, with the composer and derived flags appended
        // last. Swapping two slots of the same function type, such as onPrimary and onSecondary,
        // would compile but wire the wrong actions.
        BookingDetailScreenKt.BookingDetailBottom(itemsHolder, onPrimary, onSecondary, onAction, onSelect, onDismiss, modifier, $c, changedFlags);

        return Unit.INSTANCE;
    }
}
