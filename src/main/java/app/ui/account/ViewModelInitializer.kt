package app.ui.account

import androidx.lifecycle.SavedStateHandle as d0_2
import javax.inject.Provider as a_2
import fr.quarevan.app.ui.module.auth.abo.login.LoginViewModel
import fr.quarevan.app.ui.module.user.add.AddAccountViewModel

// Type 0 builds the add-account view model, any other type the login view model.
internal fun ViewModelInitializer(type: Int, provider: a_2<*>): (d0_2) -> Any? {
    // The cast runs only when the returned lambda is invoked, so a mismatched provider fails late.
    return when (type) {
        0 -> {
            { provider.get() as AddAccountViewModel }
        }
        else -> {
            { provider.get() as LoginViewModel }
        }
    }
}
