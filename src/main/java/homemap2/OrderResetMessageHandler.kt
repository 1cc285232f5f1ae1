/*
 * Shows the order-reset dialog built from the given message on the home map fragment.
 */
package homemap2

import app.fragment.ktx.showAlertDialog
import fr.quarevan.app.ui.module.home.map.HomeMapFragment

internal class OrderResetMessageHandler(
    private val fragment: HomeMapFragment,
) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.showAlertDialog(orderResetDialog(message))
    }
}
