package app.service

import app.account.AroundRemoteDataSource
import app.cart.IsDuringPeakHoursUseCase
import app.model.Cart
import app.model.EtaStatus
import app.model.ServiceLevel2
import app.model.flattenVehicles
import data.flow.collectState
import kotlinx.coroutines.flow.firstOrNull
import java.time.ZonedDateTime

/**
 * The catalogue's offers priced for the cart's ride: each vehicle with its service level,
 * the price of the ride's hour (peak or off-peak, for the later ride's date or now) and the
 * minutes the nearest taxi of its service level needs to reach the pick-up (none when no taxi
 * can come or no pick-up is set).
 */
class AccountRepository(
    private val serviceLevelRepository: LoginService,
    private val orderRepository: BookingRepository,
    private val isDuringPeakHours: IsDuringPeakHoursUseCase,
    private val remoteTaxi: AroundRemoteDataSource,
    private val userRepository: UserAuthRepository,
) {
    suspend fun getServiceLevels(): List<ServiceLevel2> {
        val serviceLevels = serviceLevelRepository.loginFlow().firstOrNull().orEmpty()
        val cart = orderRepository.bookingStore()
        val date = (cart.paymentTerms as? Cart.PaymentTerms.DeferredTerms)?.dateTime
        val isPeak = isDuringPeakHours(IsDuringPeakHoursUseCase.Request(date ?: ZonedDateTime.now())).getOrNull()?.isDuringPeakHours == true
        val etas = cart.pickUpAddress?.location?.let { pickUp ->
            remoteTaxi.fetchEtas(userRepository.userStateFlow().collectState(), serviceLevels.flattenVehicles(), pickUp, cart.campaignRule, cart.waitingOption, date)
        }.orEmpty().mapKeys { it.key.code }
        return serviceLevels.map { level ->
            level.copy(vehicles = level.vehicles.map { vehicle ->
                val eta = when (val status = etas[vehicle.code]) {
                    is EtaStatus.Available.KnownEta -> status.eta
                    else -> null
                }
                vehicle.copy(
                    serviceLevelId = level.id,
                    realPrice = if (isPeak) vehicle.peakPrice else vehicle.offPeakPrice,
                    etaMinutes = eta?.toMinutes(),
                )
            })
        }
    }
}
