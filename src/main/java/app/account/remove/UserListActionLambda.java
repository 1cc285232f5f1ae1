package app.account.remove;

import R.M0_2;
import R.l_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserListActionLambda implements Function2 {
    public final Function0 onClick;
    public final d_2 modifier;
    public final int changed;
    public final int arg;

    /**
     * The constructor order is changed, arg, modifier, onClick. The stored fields do not depend on
     * that order.
     */
    public UserListActionLambda(int i, int i2, d_2 modifier, Function0 function0) {
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
        this.arg = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((l_2) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    final void invoke(l_2 composer, int i) {
        // bit 0 forces the composable to run again
        int updateChangedFlags = M0_2.a(this.changed | 1);
        d_2 modifier = this.modifier;
        // AccountRemoveButton takes a different order: flags, arg, composer, modifier, onClick.
        AccountRemoveButtonKt.AccountRemoveButton(updateChangedFlags, this.arg, composer, modifier, this.onClick);
    }
}
