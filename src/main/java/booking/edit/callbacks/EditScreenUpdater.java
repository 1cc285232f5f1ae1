/*
 * Recomposition entry for the extra field. It keeps the state, the dismiss callback and the flags
 * from the first call, and replays showExtraField with them whenever the Composer invokes it.
 */
package booking.edit.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoFieldsKt;
import fr.quarevan.app.ui.module.booking.edit.BookingEditionUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditScreenUpdater implements Function2 {
    public final BookingEditionUi.BookingEditionUiState editor;
    public final Function0 onDismiss;
    public final int changedFlags;

    public EditScreenUpdater(BookingEditionUi.BookingEditionUiState editor, Function0 onDismiss, int changedFlags) {
        this.editor = editor;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    // Restarts the composable when its scope is invalidated.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit means stored 4 is passed to updateChangedFlags as 5, while an odd
        // value passes through unchanged.
        BrilaNoFieldsKt.showExtraField(this.editor, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
