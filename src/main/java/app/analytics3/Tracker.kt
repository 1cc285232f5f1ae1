package app.analytics3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsEvent

/**
 * Sends the marketing analytics: events with their properties, and the screens the user sees.
 */
interface Tracker {

    fun track(event: TrackerEventType, properties: Map<String, Any>?)

    /** Sends [event] under its type, with its properties. */
    fun track(event: AnalyticsEvent) = track(event.type, event.properties)

    fun track(screen: TrackerScreen, activity: FragmentActivity, fragment: Fragment?)

    /** [value] is the name the event is sent under. */
    enum class TrackerEventType(val value: String) {
        CANCEL_BOOKING("cancel_booking"),
        CREDIT_CARD_ADDED("credit_card_added"),
        DELETE_PRESS_TITLE("delete_press_title"),
        LOGGED("logged"),
        NAVIGATE_G7_CONNECT("navigate_g7_connect"),
        PAGE_SELECTED("page_selected"),
        VALIDATE_LOGIN_ERROR("validate_login_error"),
    }

    /** The screen is sent under its [name]. */
    enum class TrackerScreen {
        HOME_MAP,
        REGISTRATION_CARD_INFO,
    }
}
