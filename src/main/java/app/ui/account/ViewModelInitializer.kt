package app.ui.account

import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider
import fr.quarevan.app.ui.module.auth.abo.login.LoginViewModel
import fr.quarevan.app.ui.module.user.add.AddAccountViewModel

// Type 0 builds the add-account view model, any other type the login view model.
internal fun ViewModelInitializer(type: Int, provider: Provider<*>): (SavedStateHandle) -> Any? {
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
