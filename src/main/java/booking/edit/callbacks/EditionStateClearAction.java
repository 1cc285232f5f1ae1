package booking.edit.callbacks;

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;
import kotlin.jvm.functions.Function1;

public final class EditionStateClearAction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Same mask and arguments as EditionStateResetAction, except the price state becomes
        // PriceError, not LoadingPrice.
        return BrilaNoViewModel.BrilaNoState.copy$default((BrilaNoViewModel.BrilaNoState) obj, null,
                null, null, null, null, null, false, null, false, null, false, null, null, null, null, false, null,
                BrilaNoViewModel.BrilaNoState.PriceState.PriceError.INSTANCE, false, false, null, null, null, 33292287);
    }
}
