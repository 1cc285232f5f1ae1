/*
 * Captures one call of LoyaltyHeaderSection.show (its model, modifier and change mask) and replays
 * it with the Composer handed to invoke.
 */
package app.loyalty.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.loyalty.home.InformationContentUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link LoyaltyHeaderSection#show} with the captured arguments.
 */
public final class LoyaltyBannerContent implements Function2 {
    public final InformationContentUiModel mySubscriptionId;
    public final Modifier $currencySymbol;
    public final int registrationId;

    public LoyaltyBannerContent(InformationContentUiModel informationContentUiModel, Modifier modifier, int i) {
        this.mySubscriptionId = informationContentUiModel;
        this.$currencySymbol = modifier;
        this.registrationId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask passed on is the saved one with bit 0 set, run through updateChangedFlags. The
        // second invoke argument is cast to Integer, so a null or a non-Integer throws; otherwise
        // it is ignored.
        LoyaltyHeaderSection.show(this.mySubscriptionId, this.$currencySymbol, composer, RecomposeScopeImplKt.updateChangedFlags(this.registrationId | 1));
        return Unit.INSTANCE;
    }
}
