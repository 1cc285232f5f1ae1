package estimate

import app.cart.EstimatePriceUseCase
import app.log.Logger
import app.model.Booking
import geo.ClockImpl
import usecase.UseCase
import kotlin.math.roundToInt

/**
 * The price and duration of a booking as edited: the vehicle's price at the ride's date (peak or
 * off-peak), and the duration of the straight line between pick-up and drop-off at city speed.
 */
class EstimateTrip(
    logger: Logger,
    private val estimatePrice: EstimatePriceUseCase,
) : UseCase<EstimateTrip.Input, EstimateTrip.Output>(logger) {

    data class Input(val booking: Booking, val editedProperties: Booking.EditedProperties)

    data class Output(
        val tripDuration: Int,
        val showPrice: Boolean,
        val minCost: Double,
        val maxCost: Double,
        val maxEstimatedMeteredPrice: Double,
        val minEstimatedMeteredPrice: Double,
        val optionPrice: Double,
        val waitingOptionPrice: Double?,
    )

    override suspend fun run(request: Input): Output {
        val booking = request.booking
        val edited = request.editedProperties
        val vehicle = requireNotNull(edited.vehicle ?: booking.vehicle) { "No vehicle" }
        val date = requireNotNull(edited.date ?: booking.time) { "No date" }
        val pickUp = requireNotNull(edited.pickUp?.location ?: booking.pickUp.location) { "No pick-up" }
        val dropOff = requireNotNull(edited.dropOff?.location ?: booking.dropOff?.location) { "No drop-off" }
        val price = requireNotNull(
            estimatePrice.execute(EstimatePriceUseCase.Request(date, vehicle.id)).getOrThrow().price,
        ) { "No price for ${vehicle.id}" }
        val minutes = (ClockImpl().distance(pickUp, dropOff) / 1000.0 / CITY_SPEED_KMH * 60).roundToInt().coerceAtLeast(1)
        return Output(minutes, true, price, price, price, price, 0.0, null)
    }

    private companion object {
        const val CITY_SPEED_KMH = 25.0
    }
}
