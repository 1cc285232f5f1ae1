/*
 * Builds a coroutine block that reports the selected page number to the event tracker.
 */
package app.ui.kiosk

import analytics.AnalyticsEvent
import fr.quarevan.app.ui.module.kiosk.KioskViewModel
import kotlinx.coroutines.CoroutineScope

public fun KioskViewModel.loadAnswer(page: Int): suspend CoroutineScope.() -> Unit = {
    eventTracker.track(AnalyticsEvent.PageSelected(page))
}
