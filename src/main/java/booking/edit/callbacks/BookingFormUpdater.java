package booking.edit.callbacks;

import app.model.Referent;
import app.model.User;
import app.model.Version;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;

import kotlin.jvm.functions.Function1;

/**
 * State transform that returns a modified copy and never mutates the state passed in.
 */
public final class BookingFormUpdater implements Function1 {
    public final User address;
    public final Version vehicle;
    public final boolean isSelected;
    public final Referent options;
    public final boolean isFlag;
    public final boolean isEnabled;

    public BookingFormUpdater(User address, Version vehicle, boolean isSelected, Referent options, boolean isFlag, boolean isEnabled) {
        this.address = address;
        this.vehicle = vehicle;
        this.isSelected = isSelected;
        this.options = options;
        this.isFlag = isFlag;
        this.isEnabled = isEnabled;
    }

    // Bits set in the mask keep the current value of that field.
    @Override
    public final Object invoke(Object obj) {
        // Arguments are positional. Moving one means the mask must change with it, or a null or
        // false placeholder would overwrite a live field.
        return BrilaNoViewModel.BrilaNoState.copy$default((BrilaNoViewModel.BrilaNoState) obj, this.address,
                null, null, null, null, null, false, this.vehicle, this.isSelected, this.options, this.isFlag, null, null,
                null, null, false, null, null, false, this.isEnabled, null, null, null, 32502910);
    }
}
