/*
 * Defers BrilaNoFieldsKt.showForm as a Function2 that takes a Composer. The constructor captures
 * the UI state, a Modifier, a BookingEditionCellActions and the flags. invoke forwards them in
 * that order with the Composer and returns Unit.INSTANCE.
 */
package booking.edit.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoFieldsKt;
import fr.quarevan.app.ui.module.booking.edit.BookingEditionUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingEditionViewModelContent implements Function2 {

    public final BookingEditionUi.BookingEditionUiState uiState;

    public final Modifier modifier;

    /**
     * showForm receives a BookingEditionCellActions here, where most classes in this package pass
     * a Function0. It is the same type from which BookingEditionSubmitAction takes its validate
     * listener.
     */
    public final BookingEditionCellActions cellActions;

    public final int changed;

    public BookingEditionViewModelContent(BookingEditionUi.BookingEditionUiState bookingEditionUiState, Modifier modifier, BookingEditionCellActions bookingEditionCellActions, int changed) {
        this.uiState = bookingEditionUiState;
        this.modifier = modifier;
        this.cellActions = bookingEditionCellActions;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is an Composer. A null second argument
        // throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: a stored 30 has bit 0 set and becomes 31 before updateChangedFlags. The
        // caller's Integer is unboxed and then dropped.
        int invalidationLevelChange = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BrilaNoFieldsKt.showForm(this.uiState, this.modifier, this.cellActions, composer, invalidationLevelChange);
        return Unit.INSTANCE;
    }
}
