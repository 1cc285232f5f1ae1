package app.ui.account

import D1.q_2
import base.BaseFragment
import fr.quarevan.app.ui.module.auth.abo.login.LoginFragment
import fr.quarevan.app.ui.module.user.add.AddAccountFragment

internal fun FragmentContextSupplier(type: Int, owner: BaseFragment<*>): () -> Any {
    // Type 0 needs an AddAccountFragment owner and any other type a LoginFragment; otherwise the
    // cast throws.
    return when (type) {
        0 -> {
            { q_2((owner as AddAccountFragment).requireActivity()) }
        }
        else -> {
            { q_2((owner as LoginFragment).requireActivity()) }
        }
    }
}
