/*
 * Routes a single-argument callback by kind: kind 0 asks the account list's view model to edit the
 * account whose login p carries. Any other kind passes p as a String, together with the
 * DriverComment field constant, to a two-argument function.
 */
package app.wrappers

import app.form.AddressField
import fr.quarevan.app.ui.module.user.list.AccountListAction
import fr.quarevan.app.ui.module.user.list.AccountListFragment
import fr.quarevan.app.ui.module.user.list.AccountListUiModel

class AccountsInstructionCallback(
    val target: Any,
    val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        when (this.kind) {
            0 -> (target as AccountListFragment).viewModel
                .onAction(AccountListAction.OnEditAccount((p as AccountListUiModel.AccountUiModel).login))
            else -> (target as Function2<String, AddressField.FormField.Fields.DriverComment, Unit>).invoke(
                p as String,
                AddressField.FormField.Fields.DriverComment,
            )
        }
    }
}
