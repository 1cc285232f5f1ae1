package app.model

import java.time.ZonedDateTime

public sealed class DateWindow {

    public abstract val campaignStartDate: ZonedDateTime

    public abstract val campaignEndDate: ZonedDateTime

    public abstract val isEnabled: Boolean

    /**
     * Returns whether the given date is part of the date window
     *
     * The check is inclusive, e.g. Start and End dates are considered to be part of the window
     *
     * @param atDate  to check
     */
    public fun isActiveOn(atDate: ZonedDateTime): Boolean {
        // A disabled window is never active whatever the dates; both bounds are inclusive, so a
        // date equal to start or end counts.
        return isEnabled &&
            (atDate.isAfter(campaignStartDate) || atDate.isEqual(campaignStartDate)) &&
            (atDate.isBefore(campaignEndDate) || atDate.isEqual(campaignEndDate))
    }
}
