package app.service

import app.booking2.BookingCounter
import app.error.ErrorResult
import app.model.Booking
import app.model.BookingWithToken
import app.model.PreOrderInfo
import app.model.User
import app.model.Version
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The user's bookings: the list, the history by page, one booking, its live updates, changes and
 * cancellation, and the counts of upcoming and ratable bookings.
 */
interface VehicleService {
    /** Sends the edited booking and gives back the server's copy. */
    @Throws(ErrorResult::class)
    suspend fun bookVehicle(user: User, preOrderInfo: PreOrderInfo, booking: Booking, editedProperties: Booking.EditedProperties, version: Version?): Booking
    suspend fun refreshVehicles(): List<Booking>
    suspend fun loadVehicle(vehicleId: String): Booking
    /**
     * The booking with this id, polled every timeout; one shared flow per booking.
     */
    suspend fun waitForDriver(vehicleId: String, timeout: Duration): SharedFlow<BookingWithToken>
    /**
     * One page of the booking history; pages are read in order, from 1.
     */
    suspend fun pollStatus(attempt: Int, maxAttempts: Int): List<Booking>
    suspend fun cancelVehicle(vehicleId: String)
    suspend fun assignVehicle(user: User): List<Booking>
    fun eventFlow(): Flow<BookingCounter.Count>
    fun resetVehicles()
    fun isAvailable(): Boolean

}
