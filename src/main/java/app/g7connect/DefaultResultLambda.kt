/*
 * Fragment-result callback that ignores both the request key and the bundle and only tells the
 * fragment's view model that a result arrived.
 */
package app.g7connect

import android.os.Bundle
import fr.quarevan.app.ui.module.g7connect.G7ConnectEvent
import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment

class DefaultResultLambda(
    val fragment: G7ConnectFragment,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel.handleAction(G7ConnectEvent.FragmentResultReceived)
    }
}
