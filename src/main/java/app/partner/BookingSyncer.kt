package app.partner

import app.service.CityFlowHolder
import app.service.CityService
import app.service.SessionService
import app.service.UserAuthRepository
import kotlinx.coroutines.CoroutineScope

/** What BookingSyncFactory builds: the services a booking sync runs on, in its scope. */
class BookingSyncer(
    val cityService: CityService,
    val sessionService: SessionService,
    val cityFlowHolder: CityFlowHolder,
    val userAuthRepository: UserAuthRepository,
    val scope: CoroutineScope,
)
