/*
 * Replays a LoyaltyHeaderBanner call with two saved long values, a callback and a modifier when
 * Compose asks for the group to run again.
 */
package app.loyalty.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link LoyaltyHomeKt#LoyaltyHeaderBanner} with the captured arguments.
 */
public final class LoyaltyCardContent implements Function2 {
    public final long registrationId;
    public final long $token;
    public final Function0 $dispatchHelper;
    public final Modifier $connectionResponse;
    public final int defaultCurrencyCode;

    /**
     * The first long goes to $token and the second to registrationId. Because invoke passes $token
     * first, the original argument order survives the field names.
     */
    public LoyaltyCardContent(long j, long j2, Function0 function0, Modifier modifier, int i) {
        this.$token = j;
        this.registrationId = j2;
        this.$dispatchHelper = function0;
        this.$connectionResponse = modifier;
        this.defaultCurrencyCode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The trailing 0 is passed as a fixed value rather than a saved one, so every replay sends
        // the same last argument.
        LoyaltyHomeKt.LoyaltyHeaderBanner(this.$token, this.registrationId, this.$dispatchHelper, this.$connectionResponse, composer, RecomposeScopeImplKt.updateChangedFlags(this.defaultCurrencyCode | 1), 0);
        return Unit.INSTANCE;
    }
}
