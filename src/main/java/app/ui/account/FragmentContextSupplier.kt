/*
 * Returns a factory for a CredentialManager built from the owner fragment's activity. Type 0 casts
 * the owner to AddAccountFragment and any other type to LoginFragment, and that cast happens only
 * when the returned function is called.
 */
package app.ui.account

import androidx.credentials.CredentialManager
import base.BaseFragment
import fr.quarevan.app.ui.module.auth.abo.login.LoginFragment
import fr.quarevan.app.ui.module.user.add.AddAccountFragment

internal fun FragmentContextSupplier(type: Int, owner: BaseFragment<*>): () -> Any {
    return when (type) {
        0 -> {
            { CredentialManager.create((owner as AddAccountFragment).requireActivity()) }
        }
        else -> {
            { CredentialManager.create((owner as LoginFragment).requireActivity()) }
        }
    }
}
