/*
 * Re-runs HomeSpacer on the Composer given to invoke; HomeSpacer needs nothing but the change mask
 * saved here.
 */
package app.loyalty.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link LoyaltyHomeComposables#HomeSpacer} with the captured flags.
 */
public final class LoyaltyPlaceholderContent implements Function2 {
    public final int $dispatchHelper;

    public LoyaltyPlaceholderContent(int i) {
        this.$dispatchHelper = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // HomeSpacer takes the mask first and the Composer second, and the mask has bit 0 set
        // before updateChangedFlags.
        LoyaltyHomeComposables.HomeSpacer(RecomposeScopeImplKt.updateChangedFlags(this.$dispatchHelper | 1), composer);
        return Unit.INSTANCE;
    }
}
