/*
 * Holds every argument of one LoyaltyHomeKt.LoyaltyHomeScreen call (a home model, six callbacks, a
 * modifier and two ints) and repeats the call when Compose re-runs the group.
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
 * Restarts {@link LoyaltyHomeKt#LoyaltyHomeBottomSheet} with the captured arguments.
 */
public final class LoyaltyScreenContent implements Function2 {
    public final LoyaltyHomeModel $dispatchHelper;
    public final Function0 mySubscriptionId;
    public final Function1 $currencySymbol;
    public final Function0 registrationId;
    public final Function0 defaultCurrencyCode;
    public final Function0 $callbackPort;
    public final Function0 $cancellationLatch;
    public final Modifier $cancel;
    public final int $dbUrl;
    public final int internalSubscriptionMap;

    /**
     * Of the two trailing ints, i is the change mask stored in internalSubscriptionMap and i2 goes
     * to $dbUrl. They must not be swapped, because only the first gets bit 0 and
     * updateChangedFlags. The callbacks follow constructor order even though their fields are
     * named out of that order.
     */
    public LoyaltyScreenContent(LoyaltyHomeModel AndroidcashNetworkBinding, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Modifier modifier, int i, int i2) {
        this.$dispatchHelper = AndroidcashNetworkBinding;
        this.mySubscriptionId = function0;
        this.$currencySymbol = function1;
        this.registrationId = function02;
        this.defaultCurrencyCode = function03;
        this.$callbackPort = function04;
        this.$cancellationLatch = function05;
        this.$cancel = modifier;
        this.internalSubscriptionMap = i;
        this.$dbUrl = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // $dbUrl is passed last exactly as saved, with no bit set. The Integer second argument is
        // cast and ignored.
        LoyaltyHomeKt.LoyaltyHomeScreen(this.$dispatchHelper, this.mySubscriptionId, this.$currencySymbol, this.registrationId, this.defaultCurrencyCode, this.$callbackPort, this.$cancellationLatch, this.$cancel, composer, RecomposeScopeImplKt.updateChangedFlags(this.internalSubscriptionMap | 1), this.$dbUrl);
        return Unit.INSTANCE;
    }
}
