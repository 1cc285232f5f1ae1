package app.partner

import app.di.login.TaxiRadarRepository

/**
 * The taxi search of the radar loop (periodicSendLoop): the radar repository it polls for the taxis
 * around a point.
 */
class TaxiSearchRepository(
    val taxiRadarScheduler: TaxiRadarRepository,
)
