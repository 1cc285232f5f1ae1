/*
 * Replays one LoyaltyHomeKt.LoyaltyHomeContent call on the Composer given to invoke. It passes a
 * home model, four no-argument callbacks, two one-argument callbacks, another no-argument callback
 * and a modifier, all in constructor order.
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
 * Restarts {@link LoyaltyHomeKt#LoyaltyHomeScreen} with the captured arguments.
 */
public final class LoyaltyListContent implements Function2 {
    public final LoyaltyHomeModel $dispatchHelper;
    public final Function0 mySubscriptionId;
    public final Function0 $currencySymbol;
    public final Function0 defaultCurrencyCode;
    public final Function0 registrationId;
    public final Function1 $callbackPort;
    public final Function1 $cancellationLatch;
    public final Function0 $cancel;
    public final Modifier internalSubscriptionMap;
    public final int $dbUrl;

    public LoyaltyListContent(LoyaltyHomeModel AndroidcashNetworkBinding, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function1 function12, Function0 function05, Modifier modifier, int i) {
        this.$dispatchHelper = AndroidcashNetworkBinding;
        this.mySubscriptionId = function0;
        this.$currencySymbol = function02;
        this.defaultCurrencyCode = function03;
        this.registrationId = function04;
        this.$callbackPort = function1;
        this.$cancellationLatch = function12;
        this.$cancel = function05;
        this.internalSubscriptionMap = modifier;
        this.$dbUrl = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the saved mask and the result goes through updateChangedFlags, which
        // marks the call as forced for Compose.
        LoyaltyHomeKt.LoyaltyHomeContent(this.$dispatchHelper, this.mySubscriptionId, this.$currencySymbol, this.defaultCurrencyCode, this.registrationId, this.$callbackPort, this.$cancellationLatch, this.$cancel, this.internalSubscriptionMap, composer, RecomposeScopeImplKt.updateChangedFlags(this.$dbUrl | 1));
        return Unit.INSTANCE;
    }
}
