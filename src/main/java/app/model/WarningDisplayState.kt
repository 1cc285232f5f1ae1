package app.model

import java.time.Duration
import java.time.ZonedDateTime

/**
 * The display state associated with a [WarningInterstitial] warning.
 *
 * @property displayCount the number of times the warning has been displayed.
 * @property firstDisplayDateTime the date-time when the warning was displayed for the first time.
 * This value is used together with [WarningDisplayPolicy.displayCountTimeout] to determine whether the warning can be displayed again.
 * @property wasSkippedByUser true if the user has explicitly closed the warning, preventing it from being displayed again.
 */
public data class WarningDisplayState(
    val displayCount: Int = 0,
    val firstDisplayDateTime: ZonedDateTime? = null,
    val wasSkippedByUser: Boolean = false
) {

    /**
     * Returns whether this warning could be displayed regarding the given [policy].
     */
    public fun shouldDisplay(atDate: ZonedDateTime, policy: WarningDisplayPolicy?): Boolean {
        // Order matters: a user skip blocks display even with no policy, and a null policy means
        // no display limit.
        return when {
            wasSkippedByUser -> false
            policy == null -> true
            displayCount < policy.maxDisplayCount -> true
            else -> isCooldownOver(atDate, policy)
        }
    }

    /**
     * Returns whether [time] is after [firstDisplayDateTime] plus the [WarningDisplayPolicy.displayCountTimeout] of [policy].
     */
    public fun isCooldownOver(time: ZonedDateTime, policy: WarningDisplayPolicy?): Boolean {
        // Without a policy or a first display date, the cooldown never ends. With maxDisplayCount
        // 3, timeout 1h and a first display at 10:00, a fourth display is allowed only after
        // 11:00, not at 11:00 exactly.
        val timeout: Duration = policy?.displayCountTimeout ?: return false
        return firstDisplayDateTime?.plus(timeout)?.let { nextDisplayDate ->
            time.isAfter(nextDisplayDate)
        } == true
    }
}
