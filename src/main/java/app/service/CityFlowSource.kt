/*
 * A StateFlow whose Configuration2 may be null, with the same cityFlow signature as CityService,
 * so one class can implement both.
 */
package app.service

import app.config.Configuration2
import kotlinx.coroutines.flow.StateFlow

interface CityFlowSource {
    fun cityFlow(): StateFlow<Configuration2?>

}
