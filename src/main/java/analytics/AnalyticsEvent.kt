package analytics

import app.analytics3.Tracker

/** An event the app tracks: the [type] it is sent under and its [properties]. */
sealed class AnalyticsEvent(val type: Tracker.TrackerEventType, val properties: Map<String, Any>?) {

    /** A page of the kiosk was selected: 0 the library, 1 the titles on the device. */
    data class PageSelected(val page: Int) :
        AnalyticsEvent(Tracker.TrackerEventType.PAGE_SELECTED, mapOf("page" to page))
}
