/*
 * Repeats a BackNavigationBar call with a saved callback, modifier and boolean whenever Compose
 * re-runs it with a Composer.
 */
package app.loyalty.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link BackNavigationBars#BackNavigationBar} with the captured arguments.
 */
public final class LoyaltyToggleContent implements Function2 {
    public final Function0 $dispatchHelper;
    public final Modifier defaultCurrencyCode;
    public final boolean $currencySymbol;
    public final int registrationId;

    /**
     * The constructor takes the mask first and the callback third, but invoke passes the callback,
     * modifier and boolean, then the mask with bit 0 set.
     */
    public LoyaltyToggleContent(int i, Modifier modifier, Function0 function0, boolean z) {
        this.$dispatchHelper = function0;
        this.defaultCurrencyCode = modifier;
        this.$currencySymbol = z;
        this.registrationId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second invoke argument is cast to Integer and otherwise ignored.
        BackNavigationBars.BackNavigationBar(this.$dispatchHelper, this.defaultCurrencyCode, this.$currencySymbol, composer, RecomposeScopeImplKt.updateChangedFlags(this.registrationId | 1));
        return Unit.INSTANCE;
    }
}
