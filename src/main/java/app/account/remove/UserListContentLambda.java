package app.account.remove;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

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
    public final Modifier modifier;

    public UserListContentLambda(AccountListUiModel.AccountUiModel accountUiModel, boolean z, Function0 function0, Modifier modifier, int i) {
        this.state = accountUiModel;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The int passed here is ignored. Only the stored changed flags, with bit 0 set, are
     * forwarded; no defaults value exists for this call.
     */
    final void invoke(Composer composer, int i) {
        AccountListUiModel.AccountUiModel accountUiModel = this.state;
        boolean z = this.enabled;
        Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        // bit 0 forces the composable to run again
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AccountListItemKt.AccountListItem(accountUiModel, z, function0, modifier, composer, updateChangedFlags);
    }
}
