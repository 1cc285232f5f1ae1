package app.model

import java.time.Duration

/**
 * Contains information about the display limitations for a warning.
 *
 * @property maxDisplayCount the maximum number of times this warning can be displayed to the user. When the limit is reached,
 * the warning will not be displayed until [displayCountTimeout] has passed since its first display.
 * @property displayCountTimeout the period of time, counted from the first display, after which the warning can be displayed
 * again regardless of [maxDisplayCount].
 */
public data class WarningDisplayPolicy(
    val maxDisplayCount: Int,
    val displayCountTimeout: Duration
)
