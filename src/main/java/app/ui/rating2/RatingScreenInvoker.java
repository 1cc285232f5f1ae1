/*
 * Restart lambda that calls RatingScreen again with the captured state, four callbacks, content
 * and modifier, plus the composer that Compose supplies and recomputed flags. The second invoke
 * argument must be a non-null Integer; its value is not otherwise read.
 */
package app.ui.rating2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.booking.rating.RatingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RatingScreenInvoker implements Function2 {
    public final RatingState state;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final Function2 content;
    public final Modifier modifier;
    public final int $changed;

    public RatingScreenInvoker(RatingState state, Function0 onCancel, Function0 onConfirm, Function0 onRetry,
            Function0 onDismiss, Function2 content, Modifier modifier, int $changed) {
        this.state = state;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.content = content;
        this.modifier = modifier;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting the lowest bit turns a $changed of 0 into 1 before updateChangedFlags adjusts
        // it.
        int updated = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        Function2 content = this.content;
        Modifier modifier = this.modifier;
        // Arguments follow RatingScreen's order: state, cancel, confirm, retry, dismiss, content,
        // modifier, composer, flags.
        RatingScreenKt.RatingScreen(this.state, this.onCancel, this.onConfirm, this.onRetry, this.onDismiss, content, modifier, composer, updated);
        return Unit.INSTANCE;
    }
}
