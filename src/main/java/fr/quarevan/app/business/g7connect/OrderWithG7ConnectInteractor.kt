package fr.quarevan.app.business.g7connect

import app.log.Logger
import app.model.Booking
import app.model.ConnectOrder
import app.model.Coordinates
import app.service.TripRepository
import app.service.UserAuthRepository
import app.service.VehicleService
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import data.flow.collectState
import fr.quarevan.app.data.net.entity.booking.RestConnectResponse
import java.util.UUID
import model.BookingField
import usecase.UseCase

/**
 * Orders the taxi in front of the user: the order goes to the connect repository as a hail match;
 * the booking the backend answers (by its id) is then read through the booking repository.
 */
class OrderWithG7ConnectInteractor(
    logger: Logger,
    private val userRepository: UserAuthRepository,
    private val g7ConnectRepository: TripRepository,
    private val bookingRepository: VehicleService,
) : UseCase<OrderWithG7ConnectInteractor.Request, OrderWithG7ConnectInteractor.Response>(logger) {

    /** The cab code and what each brand adds: a card and the terms (GP), or a reference (ABO). */
    sealed class Request {
        abstract val connectionUUID: UUID
        abstract val code: String
        abstract val location: Coordinates?
        abstract val phoneNumber: PhoneNumber?
        abstract val isAccessServiceLevel: Boolean

        data class WithPayment(
            override val connectionUUID: UUID,
            override val code: String,
            override val location: Coordinates?,
            override val phoneNumber: PhoneNumber?,
            override val isAccessServiceLevel: Boolean,
            val creditCardId: String?,
            val isNightCabEnabled: Boolean,
            val termsOfUseVersion: String,
        ) : Request()

        data class WithReference(
            override val connectionUUID: UUID,
            override val code: String,
            override val location: Coordinates?,
            override val phoneNumber: PhoneNumber?,
            override val isAccessServiceLevel: Boolean,
            val reference: BookingField.Reference.Label.Validated,
        ) : Request()
    }

    /** The booking the taxi now holds. */
    data class Response(val order: Booking)

    override suspend fun run(request: Request): Response {
        val user = userRepository.userStateFlow().collectState()
        val phone = request.phoneNumber?.let {
            PhoneNumberUtil.getInstance().format(it, PhoneNumberUtil.PhoneNumberFormat.E164)
        }
        val order = ConnectOrder(
            user = user,
            connectionId = request.connectionUUID.toString(),
            taxiCode = request.code,
            location = request.location,
            phoneNumber = phone,
            isAccessServiceLevel = request.isAccessServiceLevel,
            creditCardId = (request as? Request.WithPayment)?.creditCardId,
            isNightCab = (request as? Request.WithPayment)?.isNightCabEnabled ?: false,
            termsOfUseVersion = (request as? Request.WithPayment)?.termsOfUseVersion,
            reference = (request as? Request.WithReference)?.reference?.label,
        )
        g7ConnectRepository.fetchTripDetails(order)
        val answer = g7ConnectRepository.tripStatusFlow().value as RestConnectResponse
        return Response(bookingRepository.loadVehicle(requireNotNull(answer.bookingId)))
    }
}
