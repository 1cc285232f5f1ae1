/*
 * Packages a deferred call to DatabaseHolder.show as a function of a Composer and an Integer,
 * replaying the captured modifier, click callback, changed bits and default bits each time it is
 * invoked.
 */
package app.ui.wrappers;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $changed;
    public final int $default;

    public ActionLambda(int changed, int defaults, Modifier modifier, Function0 onClick) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The second argument is unboxed and then ignored, so a null there throws; the stored
        // changed value gets its lowest bit set before updateChangedFlags, for example 4 becomes
        // 5.
        DatabaseHolder.show(this.$modifier, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
