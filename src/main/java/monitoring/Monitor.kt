package monitoring

/**
 * Records the user's notable actions (launch, login, calls, booking changes…) with their metadata,
 * for the monitoring of the app in use.
 */
interface Monitor {

    fun track(eventType: MonitorEventType, metaData: Map<String, Any?>?)

    /** bookings: a booking was changed from the booking edition. */
    fun trackBookingModified(bookingId: String) = track(MonitorEventType.EDIT_BOOKING, mapOf("booking_id" to bookingId))

    /** [value] is the name the event is recorded under. */
    enum class MonitorEventType(val value: String) {
        AUTOMATIC_TITLE_PRESS_DELETION("automatic_title_press_deletion"),
        BOOK_BY_PHONE("book_by_phone"),
        CALL_DRIVER("call_driver"),
        CALL_G7("call_g7"),
        CANCEL_BOOKING("cancel_booking"),
        CREDIT_CARD_ADDED("credit_card_added"),
        CUSTOMER_SERVICE("customer_service"),
        DECLARE_LOST_PROPERTY("declare_lost_property"),
        EDIT_BOOKING("edit_booking"),
        EDIT_PHONE("edit_phone"),
        FREE_MEMBERSHIP("free_membership"),
        LAUNCH_APP("launch_app"),
        LOGIN("login"),
        LOGIN_FAILURE("login_failure"),
        LOST_PROPERTY("lost_property"),
        MODIFY_ADDRESS_ON_RECAP("modify_address_on_recap"),
        MUSEUM_PASS("museum_pass"),
        ONBOARD_CUSTOMIZATION("onboard_customization"),
        OPEN_CITY_PLAYLISTS("open_city_playlists"),
        OPEN_TUTORIAL("open_tutorial"),
        OPEN_WALKING_GUIDE("open_walking_guide"),
        PARTNER_BENEFITS("partner_benefits"),
        POST_CLAIM("post_claim"),
        REQUEST_PLAY_STORE_IN_APP_REVIEW("request_play_store_in_app_review"),
        VALIDATE_G7_CONNECT_BOOKING("validate_g7_connect_booking"),
    }
}
