/*
 * Routes a single-argument callback by kind: kind 0 sends a reordered account list to the
 * fragment's view model as a swap action, and any other kind forwards p as a String to target.
 */
package app.wrappers

import fr.quarevan.app.ui.module.user.list.AccountListAction
import fr.quarevan.app.ui.module.user.list.AccountListFragment
import fr.quarevan.app.ui.module.user.list.AccountListUiModel

class AccountsCallback(val target: Any, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        when (this.kind) {
            0 -> {
                (target as AccountListFragment).viewModel.onAction(
                    AccountListAction.OnSwapAccounts(
                        p as List<AccountListUiModel.AccountUiModel>,
                    ),
                )
            }

            else -> {
                (target as Function1<String, Unit>).invoke(p as String)
            }
        }
    }
}
