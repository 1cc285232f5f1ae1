/*
 * Restart callback that re-runs BookingDetailScreenKt.BookingDetailContent with the navigator and
 * modifier captured at construction, on the composer it is invoked with.
 */
package app.booking.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.booking.detail.BookingDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ordertracking.ui.Navigator;

public final class BookingDetailContentLambda implements Function2 {
    public final Navigator navigator;
    /**
     * Passed as the modifier argument of BookingDetailContent.
     */
    public final Modifier screenState;
    public final int contentFlags;

    public BookingDetailContentLambda(Navigator navigator, Modifier screenState, int contentFlags) {
        this.navigator = navigator;
        this.screenState = screenState;
        this.contentFlags = contentFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        final Composer $c = (Composer) $composer;
        ((Integer) $changed).intValue();
        final Navigator navigator = this.navigator;
        final Modifier modifier = this.screenState;
        // The low bit is forced on before RecomposeScopeImplKt.a; e.g. contentFlags 6 gives 6 | 1 = 7.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.contentFlags | 0x1);

        // The caller's changed value is not forwarded; only the stored contentFlags, adjusted as
        // above, reach BookingDetailContent.
        BookingDetailScreenKt.BookingDetailContent(navigator, modifier, $c, changedFlags);

        return Unit.INSTANCE;
    }
}
