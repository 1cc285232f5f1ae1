package app.account

import api.ApiRequestExecutor
import api.BasicAuth
import app.data.api2.HailMatchApi
import app.data.api2.PartnerApi
import app.data.mapper.AppDependencies
import app.model.ConnectOrder
import app.model.Coordinates
import app.model.User
import app.partner.PartnerStore
import app.service.TripRepository
import fr.quarevan.app.data.net.entity.booking.RestConnectResponse
import fr.quarevan.app.data.net.entity.booking.RestHailMatchRequest
import java.io.StringWriter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The taxi-connect calls: whether a taxi is adapted to special needs, by its code (GET vehiclehz/,
 * a Y/N answer), and the hail match that orders the taxi in front of the user (POST hailMatch/).
 * The last hail match's answer stays in [tripStatusFlow]. Built by [HandlerFactory]; the XML
 * serializer and the Y/N mapper come from [AppDependencies].
 */
class ConnectRepository(
    private val authorizationHelper: BasicAuth,
    private val requestExecutor: ApiRequestExecutor,
    private val partnerApi: PartnerApi,
    private val hailMatchApi: HailMatchApi,
    private val appDependencies: AppDependencies,
) : TripRepository, PartnerStore {

    private val twsBooleanMapper get() = appDependencies.twsBooleanMapper
    private val lastHailMatch = MutableStateFlow<RestConnectResponse?>(null)

    override suspend fun rateTrip(user: User, tripId: String): Boolean {
        val response = requestExecutor.executeOnce(
            partnerApi.getVehicleHz(authorizationHelper.encode(user.login, user.password), user.appKey, user.accountId, tripId)
        )
        return twsBooleanMapper.fromJson(response.vehicleHz)
    }

    override suspend fun fetchTripDetails(order: ConnectOrder) {
        val user = order.user
        val course = RestHailMatchRequest(
            connectionId = order.connectionId,
            taxi = order.taxiCode,
            lat = order.location?.latitude?.toString(),
            lon = order.location?.longitude?.toString(),
            tel = order.phoneNumber,
            access = twsBooleanMapper.toJson(order.isAccessServiceLevel),
            cardId = order.creditCardId,
            nightCab = twsBooleanMapper.toJson(order.isNightCab),
            cguVersion = order.termsOfUseVersion,
            reference = order.reference,
        )
        val xml = StringWriter().also { appDependencies.serializer.write(course, it) }.toString()
        lastHailMatch.value = requestExecutor.executeOnce(
            hailMatchApi.postHailMatch(authorizationHelper.encode(user.login, user.password), user.appKey, user.accountId, xml)
        )
    }

    // The calls below belong to the in-car connection's other uses, which no screen makes yet.
    override suspend fun loadTrips() = Unit

    override suspend fun deleteTrip() {
        lastHailMatch.value = null
    }

    override suspend fun updateTrip(user: User, coordinates: Coordinates) = Unit

    override suspend fun saveTrip() = Unit

    override fun tripFlow(): PartnerStore = this

    override fun tripStatusFlow(): MutableStateFlow<*> = lastHailMatch
}
