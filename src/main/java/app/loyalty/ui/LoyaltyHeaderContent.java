/*
 * Keeps the home model, a long value, a callback and a modifier from one HomeHeader call, and
 * repeats that call on the Composer given to invoke with the saved change mask.
 */
package app.loyalty.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link LoyaltyHomeComposables#HomeHeader} with the captured arguments.
 */
public final class LoyaltyHeaderContent implements Function2 {
    public final LoyaltyHomeContent.HomeUiModel $dispatchHelper;
    public final long mySubscriptionId;
    public final Function0 $currencySymbol;
    public final Modifier defaultCurrencyCode;
    public final int registrationId;

    public LoyaltyHeaderContent(LoyaltyHomeContent.HomeUiModel uiModel, long j, Function0 function0, Modifier modifier, int i) {
        this.$dispatchHelper = uiModel;
        this.mySubscriptionId = j;
        this.$currencySymbol = function0;
        this.defaultCurrencyCode = modifier;
        this.registrationId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments go out in constructor order. Bit 0 is set on the saved mask before
        // updateChangedFlags so the repeated call counts as forced, and the Integer argument is
        // cast but not used.
        LoyaltyHomeComposables.HomeHeader(this.$dispatchHelper, this.mySubscriptionId, this.$currencySymbol, this.defaultCurrencyCode, composer, RecomposeScopeImplKt.updateChangedFlags(this.registrationId | 1));
        return Unit.INSTANCE;
    }
}
