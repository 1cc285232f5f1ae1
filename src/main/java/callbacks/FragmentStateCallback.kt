package callbacks

import androidx.fragment.app.Fragment
import fr.quarevan.app.ui.module.g7connect.G7ConnectEvent
import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment

/**
 * The payment cell's tap of a screen's billing body; [kind] picks the screen: 0 is the taxi-connect
 * screen (G7ConnectScreenContent), which asks its view model to edit the payment.
 */
class FragmentStateCallback(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (fragment as G7ConnectFragment).viewModel.handleAction(G7ConnectEvent.OnEditPayment)
        }
    }
}
