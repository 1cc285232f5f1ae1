/*
 * Shows an order-reset error dialog for each message from the view model's action flow. Collection
 * stops when the view lifecycle falls below CREATED.
 */
package homemap2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.ktx.showAlertDialog
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import fr.quarevan.app.ui.module.home.map.HomeMapViewModel

internal suspend fun observeOrderReset(fragment: HomeMapFragment, viewModel: HomeMapViewModel) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.actions.flow.collect { message ->
            fragment.showAlertDialog(orderResetErrorDialog(message, fragment))
        }
    }
}
