/*
 * Holds the arguments of one LoyaltyHomeScreen call so Compose can run it again: invoke receives
 * the Composer and replays the four saved values in their original order, along with the saved
 * change mask.
 */
package app.loyalty.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link LoyaltyHomeComposables#LoyaltyHomeScreen} with the captured arguments.
 */
public final class LoyaltyActionContent implements Function2 {
    public final LoyaltyHomeModel.PointsCard mySubscriptionId;
    public final Function0 $currencySymbol;
    public final Function0 defaultCurrencyCode;
    public final Modifier registrationId;
    public final int $dispatchHelper;

    public LoyaltyActionContent(LoyaltyHomeModel.PointsCard uiModel, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.mySubscriptionId = uiModel;
        this.$currencySymbol = function0;
        this.defaultCurrencyCode = function02;
        this.registrationId = modifier;
        this.$dispatchHelper = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the saved mask before updateChangedFlags, which marks the replayed
        // call as forced. The int in the second argument is only cast to Integer and never read.
        LoyaltyHomeComposables.LoyaltyHomeScreen(this.mySubscriptionId, this.$currencySymbol, this.defaultCurrencyCode, this.registrationId, composer, RecomposeScopeImplKt.updateChangedFlags(this.$dispatchHelper | 1));
        return Unit.INSTANCE;
    }
}
