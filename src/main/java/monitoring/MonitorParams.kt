package monitoring

/** Parameters of the monitored events. */
object MonitorParams {

    /** Where an action was done, as the event's "context" parameter ([label]). */
    enum class AnalyticsContext(val label: String) {
        IN_REGISTRATION("registration"),
        IN_RECAP("recap"),
        IN_PROFILE("profile"),
        IN_G7_CONNECT("connect"),
    }
}
