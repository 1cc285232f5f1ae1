package app.di.login

import app.model.CampaignRule
import app.model.ConnectionState
import app.model.Coordinates
import app.model.TaxisRadar
import app.model.Vehicle2
import app.service.BookingService
import app.service.CityService
import app.service.UserAuthRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import units.Distance
import java.time.ZonedDateTime

/**
 * The taxis around a point as a radar that keeps updating: [TaxiRadarRepository]'s answer for the
 * signed-in user, again after each refresh period of the configuration's radar rule.
 */
class TaxiRadarService(
    private val userRepository: UserAuthRepository,
    private val configurationRepository: CityService,
    private val taxiRadarRepository: TaxiRadarRepository,
) : BookingService {

    override fun bookRide(
        coordinates: Coordinates,
        destinationRadius: Distance,
        vehicle: Vehicle2,
        selectedOption: CampaignRule?,
    ): Flow<TaxisRadar> = radar(coordinates, destinationRadius, vehicle, selectedOption)

    /** Around a POI, the radar is the one of its position. */
    override fun estimateRide(
        poiId: String,
        coordinates: Coordinates,
        searchRadius: Distance,
        vehicle: Vehicle2,
        selectedOption: CampaignRule?,
    ): Flow<TaxisRadar> = radar(coordinates, searchRadius, vehicle, selectedOption)

    /** No caller in the tree tells what this does; the radar follows the map, not a booking. */
    override suspend fun modifyBooking(pickup: Coordinates, dropoff: Coordinates?) = Unit

    private fun radar(
        coordinates: Coordinates,
        radius: Distance,
        vehicle: Vehicle2,
        selectedOption: CampaignRule?,
    ): Flow<TaxisRadar> = flow {
        while (true) {
            // Stops when nobody is signed in any more.
            val user = (userRepository.userStateFlow().value as? ConnectionState.Connected)?.user ?: return@flow
            val rule = (configurationRepository.cityFlow().value ?: configurationRepository.refreshCities()).radar
            val params = TaxiRadarParams(rule.nbMax, rule.drvState, rule.gpsMax, rule.refreshPeriod, rule.refreshDistance)
            val evaluation = TaxiRadarEvaluationData(ZonedDateTime.now(), null, coordinates)
            taxiRadarRepository.getRadarData(user, evaluation, null, coordinates, radius, vehicle, selectedOption, params)
                ?.let { emit(it) }
            delay(rule.refreshPeriod.toMillis())
        }
    }
}
