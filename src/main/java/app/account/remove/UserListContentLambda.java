package app.account.remove;

import R.M0_2;
import R.l_2;

import androidx.compose.ui.d_2;

import fr.quarevan.app.ui.module.user.list.AccountListUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs AccountListItem with the account, enabled flag, click handler and modifier captured when
 * it was built.
 */
public final class UserListContentLambda implements Function2 {
    public final int changed;
    public final boolean enabled;
    public final Function0 onClick;
    public final AccountListUiModel.AccountUiModel state;
    public final d_2 modifier;

    public UserListContentLambda(AccountListUiModel.AccountUiModel accountUiModel, boolean z, Function0 function0, d_2 modifier, int i) {
        this.state = accountUiModel;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((l_2) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The int passed here is ignored. Only the stored changed flags, with bit 0 set, are
     * forwarded; no defaults value exists for this call.
     */
    final void invoke(l_2 composer, int i) {
        AccountListUiModel.AccountUiModel accountUiModel = this.state;
        boolean z = this.enabled;
        Function0 function0 = this.onClick;
        d_2 modifier = this.modifier;
        // bit 0 forces the composable to run again
        int updateChangedFlags = M0_2.a(this.changed | 1);
        AccountListItemKt.AccountListItem(accountUiModel, z, function0, modifier, composer, updateChangedFlags);
    }
}
