/*
 * Tracks an OPEN_TUTORIAL event, tagged with the section name, for items collected from
 * sectionsFlow.
 */
package tutorial

import kotlinx.coroutines.flow.Flow
import app.tutorial.TutorialItem
import fr.quarevan.app.ui.module.tutorial.TutorialViewModel
import monitoring.Monitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class TutorialSectionsLoop(
    private val sectionsFlow: Flow<TutorialItem>,
    private val viewModel: TutorialViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sectionsFlow.collect {
            viewModel.monitor.track(
                Monitor.MonitorEventType.OPEN_TUTORIAL,
                mapOf("sectionTitle" to it.name),
            )
            // Cancels the passed scope after tracking, so if collection runs in that scope, later
            // items are not tracked.
            scope.cancel()
        }
    }
}
