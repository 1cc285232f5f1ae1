/*
 * Holds a call to BrilaNoFieldsKt.showRouteField as a Function2 over a Composer. The constructor
 * fixes the state, the callback and the flags, and each invoke replays them and returns
 * Unit.INSTANCE.
 */
package booking.edit.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoFieldsKt;
import fr.quarevan.app.ui.module.booking.edit.BookingEditionUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookingEditionOpenHandler implements Function2 {

    public final BookingEditionUi.BookingEditionUiState uiState;

    public final Function0<Unit> onAction;

    /**
     * This flags integer is captured once. All calls derive their flags from it rather than from
     * invoke's arguments.
     */
    public final int changed;

    public BookingEditionOpenHandler(BookingEditionUi.BookingEditionUiState bookingEditionUiState, Function0<Unit> onAction, int changed) {
        this.uiState = bookingEditionUiState;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is an Composer. A null second argument
        // throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A stored 14 gets bit 0 set and becomes 15, and updateChangedFlags then produces the
        // value that is passed on. The incoming integer is ignored.
        int invalidationLevelChange = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BrilaNoFieldsKt.showRouteField(this.uiState, this.onAction, composer, invalidationLevelChange);
        return Unit.INSTANCE;
    }
}
