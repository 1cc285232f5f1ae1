package booking.edit.callbacks;

import R.M0_2;
import R.l_2;
import androidx.compose.ui.d_2;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoFieldsKt;
import fr.quarevan.app.ui.module.booking.edit.BookingEditionUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders showSubmitButton with the uiState, modifier and onAction captured at construction.
 */
public final class BookingEditionModifierContent implements Function2 {

    public final BookingEditionUi.BookingEditionUiState uiState;

    public final d_2 modifier;

    public final Function0<Unit> onAction;

    public final int changed;

    public BookingEditionModifierContent(BookingEditionUi.BookingEditionUiState bookingEditionUiState, d_2 modifier, Function0<Unit> onAction, int changed) {
        this.uiState = bookingEditionUiState;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is an l_2. A null second argument
        // throws NullPointerException.
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on: changed 6 becomes 7, and 7 stays 7.
        int invalidationLevelChange = M0_2.a(this.changed | 1);
        BrilaNoFieldsKt.showSubmitButton(this.uiState, this.modifier, this.onAction, composer, invalidationLevelChange);
        return Unit.INSTANCE;
    }
}
