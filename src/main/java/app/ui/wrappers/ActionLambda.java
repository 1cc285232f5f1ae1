package app.ui.wrappers;

import R.M0_2;
import R.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Each invoke replays DatabaseHolder.show with the captured arguments. The constructor order
 * differs from the order the call takes them.
 */
public final class ActionLambda implements Function2 {
    public final Function0 $onClick;
    public final androidx.compose.ui.d_2 $modifier;
    public final int $changed;
    public final int $default;

    public ActionLambda(int changed, int defaults, androidx.compose.ui.d_2 modifier, Function0 onClick) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        ((Integer) changedArg).intValue();
        // The captured flags are passed with bit 0 set. The incoming second argument is otherwise
        // ignored.
        DatabaseHolder.show(M0_2.a(this.$changed | 1), this.$default, composer, this.$modifier, this.$onClick);
        return Unit.INSTANCE;
    }
}
