/*
 * Stores one LoyaltyButtonSection.show call (a badge model, a boolean, a callback and a modifier)
 * and re-issues it when Compose restarts the group with a Composer.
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
 * Restarts {@link LoyaltyButtonSection#show} with the captured arguments.
 */
public final class LoyaltyStatusContent implements Function2 {
    public final LoyaltyHomeModel.PromoBadgeUiModel mySubscriptionId;
    public final Function0 defaultCurrencyCode;
    public final boolean $currencySymbol;
    public final Modifier registrationId;
    public final int internalSubscriptionMap;

    /**
     * The parameter named buttonStatus is a PromoBadgeUiModel and lands in mySubscriptionId, while
     * the boolean lands in $currencySymbol. Invoke passes them back in constructor order.
     */
    public LoyaltyStatusContent(LoyaltyHomeModel.PromoBadgeUiModel buttonStatus, boolean z, Function0 function0, Modifier modifier, int i) {
        this.mySubscriptionId = buttonStatus;
        this.$currencySymbol = z;
        this.defaultCurrencyCode = function0;
        this.registrationId = modifier;
        this.internalSubscriptionMap = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the saved mask before updateChangedFlags, and the Integer argument is
        // only cast.
        LoyaltyButtonSection.show(this.mySubscriptionId, this.$currencySymbol, this.defaultCurrencyCode, this.registrationId, composer, RecomposeScopeImplKt.updateChangedFlags(this.internalSubscriptionMap | 1));
        return Unit.INSTANCE;
    }
}
