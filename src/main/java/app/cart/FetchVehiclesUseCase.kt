/*
 * Builds the vehicle list for the current booking. The one-shot run and the reactive vehicles flow
 * both call loadOrderVehicles, which picks candidate vehicles from the cart item and drops
 * duplicate ids. It then sets the selected and showcased vehicles apart and orders the rest by the
 * session's service level categories. Each path wraps the result in Response with the categories
 * and the schedule flag for the booking's send time, which falls back to SendTime.Immediate.
 */
package app.cart

import flow.cancellable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.log.Logger
import logging.LogTags
import app.model.Cart as BookingData
import app.model.getWeather
import app.model.toPaymentTiming
import app.model.SendTime
import app.model.ServiceLevelCategoryId
import app.model.Vehicle2
import app.model.flattenVehicles
import app.resources.KioskDetailsResponse
import app.rules.isAvailable
import app.service.BookingRepository
import app.service.LoginService
import app.service.ScheduleSource
import app.service.SessionService
import app.service.TripScheduler
import usecase.UseCase
import app.error.NoUserException

class FetchVehiclesUseCase(
    private val logger: Logger,
    private val orderRepository: BookingRepository,
    private val peakHourRepository: ScheduleSource,
    private val vehicleRepository: TripScheduler,
    private val resourceRepository: SessionService,
    private val serviceLevelRepository: LoginService,
) : UseCase<Unit, FetchVehiclesUseCase.Response>(logger) {

    override suspend fun run(request: Unit) = fetchVehicles()

    /**
     * combine emits only after both the booking data and the session have emitted once, and it
     * recomputes on every later emission from either. Ordering inside loadOrderVehicles uses a
     * fresh refreshSession() result, so it can differ from the categories emitted here and placed
     * in Response.
     */
    val vehicles: Flow<Response> =
        combine(
            orderRepository.bookingData(),
            resourceRepository.sessionFlow().map { resource -> resource?.serviceLevelCategories.orEmpty() }
        ) { cart, serviceLevelCategories ->
            val response = loadOrderVehicles(cart)
            // The send time comes from bookingStore(), not from the emitted cart.
            val bookingData = orderRepository.bookingStore()
            Response(
                response.showcasedVehicle,
                serviceLevelCategories,
                response.vehiclesWithoutSelectedAndShowcasedVehicles,
                peakHourRepository.loadSchedule((bookingData.paymentTerms?.sendTime() ?: SendTime.Immediate).details()),
            )
        }.cancellable(logger).flowOn(Dispatchers.Default)

    /**
     * This path calls refreshSession() twice, once inside loadOrderVehicles and once here, and
     * reads bookingStore() twice.
     */
    private suspend fun fetchVehicles(): Response {
        val response = loadOrderVehicles(orderRepository.bookingStore())
        val resource = resourceRepository.refreshSession()
        val bookingData = orderRepository.bookingStore()
        return Response(
            response.showcasedVehicle,
            resource?.serviceLevelCategories.orEmpty(),
            response.vehiclesWithoutSelectedAndShowcasedVehicles,
            peakHourRepository.loadSchedule((bookingData.paymentTerms?.sendTime() ?: SendTime.Immediate).details()),
        )
    }

    private suspend fun loadOrderVehicles(cart: BookingData): FetchVehiclesResponse {
        // The showcased id is non-null only when the fare is a ResolvedFare with pre-order info;
        // otherwise no showcased vehicle is found.
        val showcasedVehicleId = (cart.fare as? BookingData.Fare.ResolvedFare)?.preOrderInfo?.showcasedVehicleId
        val availableVehicles = when (val cartItem = cart.cartItem) {
            is BookingData.CartItem.Default -> filterVehicles(cart, showcasedVehicleId)
            is BookingData.CartItem.Showcased -> loadShowcasedVehicle(cartItem)
            // A missing or Anonymous cart item aborts with NoUserException. distinctBy keeps the
            // first vehicle for each vehicleId.
            null, is BookingData.CartItem.Anonymous -> throw NoUserException(null)
        }.distinctBy(Vehicle2::vehicleId)
        val serviceLevelCategories = resourceRepository.refreshSession()?.serviceLevelCategories
        val selectedVehicle = cart.selectedVehicle
        val showcasedVehicle = availableVehicles.find { it.vehicleId == showcasedVehicleId }
        // Removal uses equality, so the selected vehicle never reaches Response, which has no
        // field for it.
        val vehiclesWithoutSelectedAndShowcasedVehicle = availableVehicles.filterNot {
            it == selectedVehicle || it == showcasedVehicle
        }
        // Only a null category list takes this unordered path. An empty list goes to the else
        // branch, where every vehicle lands in the trailing group in its original order.
        if (serviceLevelCategories == null) {
            logger.notice(LogTags.tagOf(this), "Empty resource field : serviceLevelCategories")
            return FetchVehiclesResponse(
                selectedVehicle,
                showcasedVehicle,
                vehiclesWithoutSelectedAndShowcasedVehicle,
            )
        } else {
            // Example: categories [A, B] and vehicles v1(B), v2(C), v3(A) give [v3, v1, v2].
            val orderCategories = serviceLevelCategories.map { ServiceLevelCategoryId(it.id) }
            // Vehicles grouped in category order, followed by those whose category is not listed
            val vehicles = (orderCategories.map { category ->
                vehiclesWithoutSelectedAndShowcasedVehicle.filter { vehicle ->
                    vehicle.serviceLevelCategoryId == category
                }
            } + listOf(
                vehiclesWithoutSelectedAndShowcasedVehicle.filter { vehicle ->
                    vehicle.serviceLevelCategoryId !in orderCategories
                }
            )).flatten()
            return FetchVehiclesResponse(
                selectedVehicle,
                showcasedVehicle,
                vehicles,
            )
        }
    }

    /**
     * Uses only the first emission of loginFlow(), treating null as empty. It keeps levels
     * available for the cart's payment timing that are default offers, the G7ZEN case, or the
     * showcased id. It then keeps vehicles whose inclusive passenger range holds passengerCount,
     * so with min 1 and max 4, a count of 4 stays and 5 is dropped.
     */
    private suspend fun filterVehicles(cart: BookingData, showcasedVehicleId: String?): List<Vehicle2> {
        val serviceLevels = serviceLevelRepository.loginFlow().first().orEmpty()
        return serviceLevels
            .filter { it.isAvailable(cart.toPaymentTiming()) }
            .filter { serviceLevel ->
                val isG7Zen = getWeather(cart)?.isG7Zen == true && serviceLevel.id == "G7ZEN"
                serviceLevel.isDefaultOffer || isG7Zen || serviceLevel.id == showcasedVehicleId
            }
            .flattenVehicles()
            .filter { it.minPassengers <= cart.passengerCount && cart.passengerCount <= it.maxPassengers }
    }

    /**
     * A showcased cart item always yields exactly one vehicle, loaded by its id.
     */
    private suspend fun loadShowcasedVehicle(cartItem: BookingData.CartItem.Showcased) = listOf(
        vehicleRepository.loadTrip(cartItem.vehicleId())
    )

    /**
     * Result for callers; it carries the showcased vehicle and the ordered remainder.
     */
    data class Response(
        val showcasedVehicle: Vehicle2?,
        val serviceLevelCategories: List<KioskDetailsResponse.ServiceLevelCategory>,
        val vehiclesWithoutSelectedAndShowcasedVehicles: List<Vehicle2>,
        val isDuringPeakHours: Boolean,
    )

    /**
     * Internal result of loadOrderVehicles; the selected vehicle is dropped when it becomes a
     * Response.
     */
    data class FetchVehiclesResponse(
        val selectedVehicle: Vehicle2?,
        val showcasedVehicle: Vehicle2?,
        val vehiclesWithoutSelectedAndShowcasedVehicles: List<Vehicle2>,
    )
}
