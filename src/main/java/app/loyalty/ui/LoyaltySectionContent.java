/*
 * Captures one LoyaltyServiceSection.show call (a badge model, a no-argument callback, a
 * one-argument callback and a modifier) and repeats it on the Composer supplied to invoke.
 */
package app.loyalty.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link LoyaltyServiceSection#show} with the captured arguments.
 */
public final class LoyaltySectionContent implements Function2 {
    public final Function0 $dispatchHelper;
    public final LoyaltyHomeModel.PromoBadgeUiModel mySubscriptionId;
    public final Function1 $currencySymbol;
    public final Modifier registrationId;
    public final int defaultCurrencyCode;

    /**
     * The model is the first constructor argument, but $dispatchHelper holds the no-argument
     * callback. Invoke passes the model first, so the call still matches constructor order.
     */
    public LoyaltySectionContent(LoyaltyHomeModel.PromoBadgeUiModel promoBadgeUiModel, Function0 function0, Function1 function1, Modifier modifier, int i) {
        this.mySubscriptionId = promoBadgeUiModel;
        this.$dispatchHelper = function0;
        this.$currencySymbol = function1;
        this.registrationId = modifier;
        this.defaultCurrencyCode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The change mask is sent with bit 0 set and normalized by updateChangedFlags.
        LoyaltyServiceSection.show(this.mySubscriptionId, this.$dispatchHelper, this.$currencySymbol, this.registrationId, composer, RecomposeScopeImplKt.updateChangedFlags(this.defaultCurrencyCode | 1));
        return Unit.INSTANCE;
    }
}
