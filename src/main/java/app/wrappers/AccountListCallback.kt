/*
 * Routes a single-argument callback by kind, either confirming an account deletion on the list
 * fragment or forwarding a phone number.
 */
package app.wrappers

import app.form.AddressField
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import fr.quarevan.app.ui.module.user.list.AccountListAction
import fr.quarevan.app.ui.module.user.list.AccountListFragment
import fr.quarevan.app.ui.module.user.list.AccountListUiModel

class AccountListCallback(val target: Any, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        // Kind 0 needs target to be an AccountListFragment and p an AccountUiModel, and only its
        // login is sent. Any other kind casts target to a two-argument function and passes the
        // Phone field constant as the second argument.
        when (this.kind) {
            0 -> {
                (target as AccountListFragment).viewModel.onAction(
                    AccountListAction.OnConfirmDeleteAccount(
                        (p as AccountListUiModel.AccountUiModel).login,
                    ),
                )
            }

            else -> {
                (target as Function2<PhoneNumber, AddressField.FormField.PhoneField.Phone, Unit>).invoke(
                    p as PhoneNumber,
                    AddressField.FormField.PhoneField.Phone,
                )
            }
        }
    }
}
