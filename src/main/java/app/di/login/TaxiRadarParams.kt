/*
 * Settings for one radar request: the limits and filters sent to the remote source, plus the age
 * and distance thresholds for reusing a result.
 */
package app.di.login

import java.time.Duration
import units.Distance

data class TaxiRadarParams(
    val maxNumber: Int,
    val driverState: String,
    val locationExpiration: Int,
    val refreshDuration: Duration,
    val refreshDistance: Distance,
)
