/*
 * Saves one PointsBadge call (its badge model, a one-argument callback and a modifier) so Compose
 * can redraw that badge through invoke with the same inputs.
 */
package app.loyalty.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link PointsBadge#PointsBadge} with the captured arguments.
 */
public final class LoyaltyItemContent implements Function2 {
    public final LoyaltyHomeModel.PromoBadgeUiModel $dispatchHelper;
    public final Function1 mySubscriptionId;
    public final Modifier $currencySymbol;
    public final int registrationId;

    public LoyaltyItemContent(LoyaltyHomeModel.PromoBadgeUiModel promoBadgeUiModel, Function1 function1, Modifier modifier, int i) {
        this.$dispatchHelper = promoBadgeUiModel;
        this.mySubscriptionId = function1;
        this.$currencySymbol = modifier;
        this.registrationId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Inputs are passed in constructor order, with the saved mask ORed with 1 and normalized
        // by updateChangedFlags. The int supplied by Compose is cast to Integer, which throws on
        // null, and is then dropped.
        PointsBadge.PointsBadge(this.$dispatchHelper, this.mySubscriptionId, this.$currencySymbol, composer, RecomposeScopeImplKt.updateChangedFlags(this.registrationId | 1));
        return Unit.INSTANCE;
    }
}
