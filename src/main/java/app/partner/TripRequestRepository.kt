package app.partner

import app.preferences.MusicAlertStore
import app.service.CityService
import app.service.SessionService

/** What TripRequestFactory builds: the city service, the music alert's store and the session. */
class TripRequestRepository(
    val cityService: CityService,
    val musicAlertStore: MusicAlertStore,
    val sessionService: SessionService,
)
