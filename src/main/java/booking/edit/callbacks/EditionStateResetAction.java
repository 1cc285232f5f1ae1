package booking.edit.callbacks;

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;
import kotlin.jvm.functions.Function1;

public final class EditionStateResetAction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Sets the price state to LoadingPrice; the mask decides which other fields keep their
        // current values.
        return BrilaNoViewModel.BrilaNoState.copy$default((BrilaNoViewModel.BrilaNoState) obj, null,
                null, null, null, null, null, false, null, false, null, false, null, null, null, null, false, null,
                BrilaNoViewModel.BrilaNoState.PriceState.LoadingPrice.INSTANCE, false, false, null, null, null, 33292287);
    }
}
