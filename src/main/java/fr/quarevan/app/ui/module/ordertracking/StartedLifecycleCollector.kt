/*
 * Collects locations through EventFlowCollector only while the fragment is STARTED, cancelling on
 * stop and restarting on the next start.
 */
package fr.quarevan.app.ui.module.ordertracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartedLifecycleCollector(
    private val fragment: OrderTrackingFragment
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            EventFlowCollector(fragment).run()
        }
    }
}
