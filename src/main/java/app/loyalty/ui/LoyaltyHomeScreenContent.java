/*
 * Stores the full argument list of one LoyaltyHomeRoute call (a UI state, six callbacks and a
 * modifier) and replays it when Compose re-runs the group. Nothing happens here beyond passing the
 * values through.
 */
package app.loyalty.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.loyalty.home.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link LoyaltyHomeRoute#LoyaltyHomeRoute} with the captured arguments.
 */
public final class LoyaltyHomeScreenContent implements Function2 {
    public final UiState $dispatchHelper;
    public final Function0 defaultCurrencyCode;
    public final Function1 $currencySymbol;
    public final Function0 registrationId;
    public final Function0 mySubscriptionId;
    public final Function0 $cancellationLatch;
    public final Function0 $callbackPort;
    public final Modifier $cancel;
    public final int internalSubscriptionMap;

    /**
     * Parameters are stored under field names that do not follow their position; for example
     * function0 goes into mySubscriptionId and function05 into $cancellationLatch. Invoke reads
     * them back so the callbacks still reach LoyaltyHomeRoute in constructor order.
     */
    public LoyaltyHomeScreenContent(UiState uiState, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Modifier modifier, int i) {
        this.$dispatchHelper = uiState;
        this.mySubscriptionId = function0;
        this.$currencySymbol = function1;
        this.registrationId = function02;
        this.defaultCurrencyCode = function03;
        this.$callbackPort = function04;
        this.$cancellationLatch = function05;
        this.$cancel = modifier;
        this.internalSubscriptionMap = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The saved mask gets bit 0 and goes through updateChangedFlags, while the second argument
        // is only cast.
        LoyaltyHomeRouteKt.LoyaltyHomeRoute(this.$dispatchHelper, this.mySubscriptionId, this.$currencySymbol, this.registrationId, this.defaultCurrencyCode, this.$callbackPort, this.$cancellationLatch, this.$cancel, composer, RecomposeScopeImplKt.updateChangedFlags(this.internalSubscriptionMap | 1));
        return Unit.INSTANCE;
    }
}
