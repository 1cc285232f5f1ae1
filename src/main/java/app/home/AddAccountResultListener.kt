/*
 * Answers the add-account fragment result by dispatching OpenAddAccount to the home account
 * switcher, without reading the request key or bundle.
 */
package app.home

import android.os.Bundle
import changeaccount.AccountSwitcherAction
import fr.quarevan.app.ui.module.home.HomeFragment

class AddAccountResultListener(val fragment: HomeFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.accountSwitcherViewModel.dispatch(AccountSwitcherAction.OpenAddAccount)
    }
}
