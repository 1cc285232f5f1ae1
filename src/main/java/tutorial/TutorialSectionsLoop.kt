package tutorial

import Ck.Flow
import fe.TutorialItem
import fr.quarevan.app.ui.module.tutorial.TutorialViewModel
import monitoring.Monitor
import zk.CoroutineScope
import zk.cancel

class TutorialSectionsLoop(
    private val sectionsFlow: Flow<TutorialItem>,
    private val viewModel: TutorialViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sectionsFlow.collect {
            // Sends an OPEN_TUTORIAL event with the section's title under the key sectionTitle.
            viewModel.monitor.track(
                Monitor.MonitorEventType.OPEN_TUTORIAL,
                mapOf("sectionTitle" to it.sectionsTitle),
            )
            // Cancels the given scope right after each tracking call.
            scope.cancel()
        }
    }
}
