package app.service

import Ck.f_2
import app.booking2.BookingCounter
import app.error.ErrorResult
import app.model.Booking
import app.model.PreOrderInfo
import app.model.User
import app.model.Version
import java.time.Duration

interface VehicleService {
    @Throws(ErrorResult::class)
    suspend fun bookVehicle(user: User, preOrderInfo: PreOrderInfo, booking: Booking, editedProperties: Booking.EditedProperties, version: Version?): BookingResult
    suspend fun refreshVehicles()
    suspend fun loadVehicle(vehicleId: String)
    /**
     * Because timeout is a java.time.Duration, the caller picks the unit.
     */
    suspend fun waitForDriver(vehicleId: String, timeout: Duration)
    /**
     * attempt and maxAttempts are supplied by the caller, so retry counting lives outside this
     * call.
     */
    suspend fun pollStatus(attempt: Int, maxAttempts: Int)
    suspend fun cancelVehicle(vehicleId: String)
    suspend fun assignVehicle(user: User)
    /**
     * eventFlow is typed to BookingCounter.Count, unlike the star-projected return types
     * elsewhere.
     */
    fun eventFlow(): f_2<BookingCounter.Count>
    fun resetVehicles()
    fun isAvailable(): Boolean

}
