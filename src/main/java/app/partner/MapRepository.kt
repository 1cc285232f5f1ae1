package app.partner

import app.account.PartnerProvider
import app.history.RideHistoryService
import app.options.AppPreferences
import app.service.CityRepository
import app.service.CityService
import app.service.UserAuthRepository

/** What MapFactory builds: the services the map's data is read from. */
class MapRepository(
    val cityService: CityService,
    val userAuthRepository: UserAuthRepository,
    val cityRepository: CityRepository,
    val rideHistoryService: RideHistoryService,
    val partner: PartnerProvider,
    val appPreferences: AppPreferences,
)
