/*
 * On each invoke, sends OnEnterEditionMode to the view model of the captured AccountListFragment.
 * AccountListOpenSettingsAction sends the matching exit action.
 */
package app.wrappers;

import fr.quarevan.app.ui.module.user.list.AccountListAction;
import fr.quarevan.app.ui.module.user.list.AccountListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountListOpenProfileAction implements Function0 {
    public final AccountListFragment fragment;

    public AccountListOpenProfileAction(AccountListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.getViewModel().onAction(AccountListAction.OnEnterEditionMode.INSTANCE);
        return Unit.INSTANCE;
    }
}
