package booking.edit.callbacks;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.booking.edit.BrilaNoAction;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment;

import kotlin.reflect.KProperty;

/**
 * Dialog button listener. The dialog and the button index are ignored, so it reports
 * ConfirmDiscard for whichever button it is attached to.
 */
public final class ConfirmDiscardListener implements DialogInterface.OnClickListener {
    public final BookingEditionFragment fragment;

    public ConfirmDiscardListener(BookingEditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BookingEditionFragment fragment = this.fragment;
        KProperty<Object>[] properties = BookingEditionFragment.properties;
        BrilaNoViewModel viewModel = fragment.viewModel();
        viewModel.handleAction(BrilaNoAction.ConfirmDiscard.INSTANCE);
    }
}
