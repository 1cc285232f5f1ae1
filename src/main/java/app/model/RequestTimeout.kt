/*
 * Models a request timeout as either no limit or a specific Duration.
 */
package app.model

import java.time.Duration

sealed class RequestTimeout {
    data object NoTimeout : RequestTimeout()
    data class Timeout(val duration: Duration) : RequestTimeout()
}
