/*
 * Restart lambda that calls the RatingActionButton composable again. It passes the captured
 * modifier and onRetry callback, the composer that Compose supplies, and recomputed change flags.
 */
package app.ui.rating2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RatingHeaderInvoker implements Function2 {
    public final Function0 onRetry;
    public final Modifier modifier;
    public final int $changed;

    /**
     * The constructor takes $changed, modifier, onRetry; RatingActionButton takes modifier,
     * onRetry, then the composer and the flags.
     */
    public RatingHeaderInvoker(int $changed, Modifier modifier, Function0 onRetry) {
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing 1 sets the lowest bit before updateChangedFlags, so a $changed of 4 becomes 5 and
        // 5 stays 5.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        Function0 onRetry = this.onRetry;
        RatingScreenKt.RatingActionButton(modifier, onRetry, composer, updated);
        return Unit.INSTANCE;
    }
}
