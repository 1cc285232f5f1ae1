/*
 * Recomposition entry for the comment field. It keeps the arguments the composable was first
 * called with, and when invoked with a Composer it calls showCommentField again with those same
 * values.
 */
package booking.edit.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoFieldsKt;
import fr.quarevan.app.ui.module.booking.edit.BookingEditionUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditScreenTextUpdater implements Function2 {
    public final BookingEditionUi.BookingEditionUiState editor;
    public final String text;
    public final Function1 onValueChange;
    public final int changedFlags;

    public EditScreenTextUpdater(BookingEditionUi.BookingEditionUiState editor, String text, Function1 onValueChange, int changedFlags) {
        this.editor = editor;
        this.text = text;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    // Restarts the composable when its scope is invalidated.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on top of the stored flags before updateChangedFlags processes
        // them: stored 6 is passed in as 7, and stored 7 stays 7.
        BrilaNoFieldsKt.showCommentField(this.editor, this.text, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
