package app.partner

import app.account.BookingUpdater
import app.service.AddressSource
import app.service.CityService
import app.service.UserAuthRepository
import kotlinx.coroutines.CoroutineScope

/** What FareFactory builds: the services a fare is worked out on, in its scope. */
class FareHandler(
    val cityService: CityService,
    val bookingUpdater: BookingUpdater,
    val addressSource: AddressSource,
    val userAuthRepository: UserAuthRepository,
    val scope: CoroutineScope,
)
