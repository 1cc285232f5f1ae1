package booking.edit.callbacks;

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Returns a copy; the placeholders only take effect where the mask lets them through.
 */
public final class ClearBookingFormUpdater implements Function1 {
    // Bits set in the mask keep the current value of that field.
    @Override
    public final Object invoke(Object obj) {
        return BrilaNoViewModel.BrilaNoState.copy$default((BrilaNoViewModel.BrilaNoState) obj, null,
                null, null, null, null, null, false, null, false, null, false, null, null, null, null, false, null,
                null, false, false, null, null, null, 33553407);
    }
}
