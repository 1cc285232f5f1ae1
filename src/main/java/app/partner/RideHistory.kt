package app.partner

import app.account.HzRepository
import app.account.UserAddressRepository
import app.local.PlaceRepository
import app.service.CityService
import app.service.TripRepository
import app.service.UserAuthRepository
import tracing.Tracer

/** What RideHistoryFactory builds: the signed-in user's past rides, their addresses, statuses and places, traced. */
class RideHistory(
    val userAuthRepository: UserAuthRepository,
    val tripRepository: TripRepository,
    val userAddressRepository: UserAddressRepository,
    val hzRepository: HzRepository,
    val placeRepository: PlaceRepository,
    val cityService: CityService,
    val tracer: Tracer,
)
