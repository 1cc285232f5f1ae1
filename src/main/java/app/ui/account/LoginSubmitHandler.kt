/*
 * Returns a callback that forwards each new login text to the fragment's view model as an
 * OnChangeLogin action.
 */
package app.ui.account

import fr.quarevan.app.ui.module.user.add.AddAccountAction
import fr.quarevan.app.ui.module.user.add.AddAccountFragment

internal fun LoginSubmitHandler(fragment: AddAccountFragment): (String) -> Unit {
    return { login ->
        fragment.viewModel.dispatch(AddAccountAction.OnChangeLogin(login))
    }
}
