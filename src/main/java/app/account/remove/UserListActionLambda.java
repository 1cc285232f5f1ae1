package app.account.remove;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserListActionLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int arg;

    /**
     * The constructor order is changed, arg, modifier, onClick. The stored fields do not depend on
     * that order.
     */
    public UserListActionLambda(int i, int i2, Modifier modifier, Function0 function0) {
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
        this.arg = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    final void invoke(Composer composer, int i) {
        // bit 0 forces the composable to run again
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        // AccountRemoveButton's compiled order: modifier, onClick, composer, flags, arg.
        AccountRemoveButtonKt.AccountRemoveButton(modifier, this.onClick, composer, updateChangedFlags, this.arg);
    }
}
