/*
 * On every invoke, sends OnExitEditionMode to the captured AccountListFragment's view model, as
 * the counterpart of AccountListOpenProfileAction. The view model is fetched at call time.
 */
package app.wrappers;

import fr.quarevan.app.ui.module.user.list.AccountListAction;
import fr.quarevan.app.ui.module.user.list.AccountListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountListOpenSettingsAction implements Function0 {
    public final AccountListFragment fragment;

    public AccountListOpenSettingsAction(AccountListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.getViewModel().onAction(AccountListAction.OnExitEditionMode.INSTANCE);
        return Unit.INSTANCE;
    }
}
