/*
 * Reacts to any fragment result by asking the account list's view model to refresh accounts; the
 * request key and bundle contents are ignored.
 */
package app.wrappers

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import fr.quarevan.app.ui.module.user.list.AccountListAction
import fr.quarevan.app.ui.module.user.list.AccountListFragment

class AccountListResultListener(val fragment: AccountListFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.viewModel.onAction(AccountListAction.RefreshAccounts)
    }
}
