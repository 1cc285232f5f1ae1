/*
 * Turns an account-selected fragment result into a SelectAccount action on the home fragment's
 * account switcher view model.
 */
package app.home

import android.os.Bundle
import changeaccount.AccountSwitcherAction
import fr.quarevan.app.ui.module.home.HomeFragment

class AccountSelectedResultListener(val fragment: HomeFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // requireNotNull throws when the bundle lacks this key, so the sender must use the same
        // key.
        val action = AccountSwitcherAction.SelectAccount(requireNotNull(bundle.getString("ON_ACCOUNT_SELECTED_BUNDLE_KEY")))
        fragment.accountSwitcherViewModel.dispatch(action)
    }
}
