/*
 * Reserves a discount code for a planned trip. It loads the current user, resolves the names of
 * the pickup address and of the optional drop-off address through the places service, and passes
 * them to the reservation service with the trip time, vehicle, optional campaign rule and partner
 * id. API errors whose code contains the discount code marker are turned into a
 * DiscountCodeException. Any other ErrorResult is rethrown unchanged.
 */
package app.cart

import app.coroutines.resolveName
import app.error.ApiErrors
import app.error.ErrorKind
import app.error.ErrorResult
import app.log.Logger
import app.model.CampaignRule
import app.model.Destination
import app.model.DiscountCode
import app.model.PartnerServiceId
import app.model.SendTime
import app.model.Vehicle2
import app.service.PlacesService
import app.service.ReservationService
import app.service.UserAuthRepository
import usecase.UseCase
import data.flow.collectState

class ValidateDiscountCodeUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
    private val addressRepository: PlacesService,
    private val discountCodeRepository: ReservationService
) : UseCase<ValidateDiscountCodeUseCase.Request, ValidateDiscountCodeUseCase.Response>(logger) {

    data class Request(
        val tripDate: SendTime,
        val orderPickUpAddress: Destination,
        val orderDropOffAddress: Destination?,
        val selectedOption: CampaignRule?,
        val partnerServiceId: PartnerServiceId?,
        val vehicle: Vehicle2,
        val discountCode: String
    )

    data class Response(
        val discountCode: DiscountCode
    )

    override suspend fun run(request: Request): Response {
        // Loading the user is not covered by the discount code error mapping below.
        val user = userRepository.userStateFlow().collectState()
        return try {
            // Name resolution sits inside the try, so an ErrorResult it throws goes through the
            // same mapping as a failed reservation.
            val pickupAddress = resolveName(request.orderPickUpAddress, addressRepository, null)
            // A missing drop-off address skips the lookup and is passed to reserve as null.
            val dropOffAddress = request.orderDropOffAddress?.let { resolveName(it, addressRepository, null) }

            return Response(
                discountCode = discountCodeRepository.reserve(
                    user = user,
                    sendTime = request.tripDate,
                    pickUp = pickupAddress,
                    dropOff = dropOffAddress,
                    campaignRule = request.selectedOption,
                    partnerServiceId = request.partnerServiceId?.id,
                    vehicle = request.vehicle,
                    discountCode = request.discountCode
                )
            )
        } catch (e: ErrorResult) {
            when {
                // The match uses contains, so the marker may appear anywhere in the code. A null
                // errorCode fails the == true check and the error is rethrown unchanged.
                e is ApiErrors.ApiError
                        && e.errorCode()?.contains("discount_code.errors") == true -> {
                    throw ErrorKind.DiscountCodeException(message = e.errorMessage())
                }

                else -> throw e
            }
        }
    }
}
