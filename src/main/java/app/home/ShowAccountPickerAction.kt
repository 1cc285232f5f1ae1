/*
 * Registers the home fragment's listeners for the account-selected and add-account results, then
 * opens the account picker dialog.
 */
package app.home

import changeaccount.ChangeAccountDialog
import extensions.setResultListener
import fr.quarevan.app.ui.module.home.HomeFragment

class ShowAccountPickerAction(val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Registering before showing the dialog means both listeners are in place when it returns
        // a result.
        fragment.setResultListener("ON_ACCOUNT_SELECTED_REQUEST_KEY", AccountSelectedResultListener(fragment))
        fragment.setResultListener("ON_ADD_ACCOUNT_REQUEST_KEY", AddAccountResultListener(fragment))
        ChangeAccountDialog().show(fragment.childFragmentManager, null)
    }
}
