/*
 * Acts as a function object for two unrelated callbacks chosen by kind. With 0, target is treated
 * as SearchAddressViewModel and the ErrorResult is logged as a user-lookup failure. With any other
 * value, target is treated as AddAccountFragment and the string is dispatched as a new password.
 */
package app.searchaddress.support

import app.error.ErrorResult
import fr.quarevan.app.ui.module.searchaddress.SearchAddressViewModel
import fr.quarevan.app.ui.module.user.add.AddAccountAction
import fr.quarevan.app.ui.module.user.add.AddAccountFragment

class UserLookupCallback(
    @Suppress("unused") val target: Any,
    @Suppress("unused") val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A target or argument of the wrong type for its kind throws ClassCastException.
        when (kind) {
            0 -> {
                val failure = p1 as ErrorResult
                val viewModel = target as SearchAddressViewModel
                viewModel.logger.errorWithArgs(null, "Failure on user retrieve in search address with : $failure")
            }

            else -> {
                val password = p1 as String
                val fragment = target as AddAccountFragment
                fragment.viewModel.dispatch(AddAccountAction.OnChangePassword(password))
            }
        }
    }
}
