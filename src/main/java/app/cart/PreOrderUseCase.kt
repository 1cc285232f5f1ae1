/*
 * Turns a cart into a booking request and maps booking failures to either a no-taxi result or a
 * more specific exception. `run` first checks that the cart has payment terms, a pick-up address
 * and a vehicle. It then reads the user's current card, collects the user state and resolves the
 * addresses before calling `createBooking`. Error codes from the booking API are matched in a
 * fixed order, and any code that matches nothing is rethrown unchanged.
 */
package app.cart

import app.coroutines.resolveName
import app.error.ApiErrors
import app.error.CabNotAvailableException
import app.error.DestinationMandatoryException
import app.error.ErrorKind
import app.error.ErrorResult
import app.error.NoTaxiException
import app.log.Logger
import app.model.Cart
import app.model.Cart.CartItem
import app.model.Cart.PaymentTerms
import app.model.PreOrderInfo
import app.model.getWeather
import app.model.PaymentSelection
import payment.GetUserCurrentCreditCardInteractor
import app.service.BookingRepository
import app.service.PlacesService
import app.service.UserAuthRepository
import usecase.UseCase
import data.flow.collectState

class PreOrderUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
    private val addressRepository: PlacesService,
    private val orderRepository: BookingRepository,
    private val getUserCurrentCreditCardInteractor: GetUserCurrentCreditCardInteractor
) : UseCase<PreOrderUseCase.Request, PreOrderUseCase.PreOrderResult>(logger) {

    override suspend fun run(parameters: Request): PreOrderResult {
        val orderCart = parameters.orderCart
        // A missing payment terms, pick-up address or vehicle throws before any repository or card
        // lookup is made; `paymentTerms.sendTime()` later gives the booking's time.
        val paymentTerms = orderCart.paymentTerms
            ?: throw IllegalArgumentException("Cannot create a pre order request without desired date")

        val addressRequest = orderCart.pickUpAddress ?: throw IllegalArgumentException("Cannot create a pre order request without pick up address")
        val vehicle = orderCart.vehicle ?: throw IllegalArgumentException("Cannot create a pre order request without a vehicle")

        // Errors of the credit card lookup are not mapped to a pre order result
        val creditCardResult = getUserCurrentCreditCardInteractor.invoke(Unit)
        creditCardResult.errorOrNull()?.let { throw it }
        // A successful result is assumed to carry a value, so this throws if it is null.
        // A card on the user's profile is the card the ride is paid with.
        val creditCardDetails = requireNotNull(creditCardResult.getOrNull()).paymentSelection
            ?.let { PaymentSelection.CreditCardDetails.Card }

        try {
            // The user state is read inside the try, so an `ErrorResult` thrown here goes through
            // the same mapping as a booking failure.
            val user = userRepository.userStateFlow().collectState()

            // `partner` is non-null only for a `PartnerItem`; its country code, or null, is passed
            // when resolving both the pick-up and the drop-off address.
            val partner = (orderCart.item as? CartItem.PartnerItem)?.partner
            return PreOrderResult.Available(
                orderRepository.createBooking(
                    user,
                    parameters.shouldCheckDuplicates,
                    paymentTerms.sendTime(),
                    resolveName(addressRequest, addressRepository, partner?.country?.code),
                    orderCart.dropOffAddress?.let { resolveName(it, addressRepository, partner?.country?.code) },
                    vehicle,
                    orderCart.campaignRule,
                    orderCart.passengerCount,
                    (orderCart.item as? CartItem.PartnerItem)?.partnerId(),
                    creditCardDetails,
                    orderCart.passenger,
                    orderCart.waitingOption
                )
            )
        } catch (e: ErrorResult) {
            // A `NoTaxiException` maps straight to `NoTaxiAvailable` without any error code being
            // read.
            return when (e) {
                is NoTaxiException -> PreOrderResult.NoTaxiAvailable
                else -> {

                    // If the error is not an `ApiError`, `code` is null, so no branch below
                    // matches and the original error is rethrown.
                    val response = e as? ApiErrors.ApiError
                    val code = response?.errorCode()

                    // Error codes reported as no taxi available
                    val errorList = mutableListOf(
                        "cmd.exceptions.cab_not_available",
                        "booking.errors.zblock"
                    )

                    // The zblock code counts as no taxi available unless the cart has weather data
                    // and `DeferredTerms` payment terms.
                    val hasWeather = getWeather(orderCart) != null
                    val isDeferredTerms = orderCart.paymentTerms is PaymentTerms.DeferredTerms

                    if (hasWeather && isDeferredTerms) {
                        errorList.remove("booking.errors.zblock")
                    }

                    // For example, "booking.errors.zblock" with weather data and deferred terms is
                    // no longer in the list and is rethrown; without weather data it returns
                    // `NoTaxiAvailable`.
                    if (errorList.contains(code)) {
                        return PreOrderResult.NoTaxiAvailable
                    } else if (code == "cmd.exceptions.cab_not_available") {
                        throw CabNotAvailableException((e as ApiErrors.ApiError).errorMessage())
                    } else if (code == "booking.errors.destination_mandatory") {
                        throw DestinationMandatoryException((e as ApiErrors.ApiError).errorMessage())
                    } else if (code != null && code.contains("discount_code.errors")) {
                        throw ErrorKind.DiscountCodeException((e as ApiErrors.ApiError).errorMessage())
                    } else {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * `NoTaxiAvailable` is returned instead of thrown; every other failure reaches the caller as
     * an exception.
     */
    sealed class PreOrderResult {
        data object NoTaxiAvailable : PreOrderResult()
        data class Available(val info: PreOrderInfo) : PreOrderResult()
    }

    /**
     * `shouldCheckDuplicates` is passed unchanged to `createBooking`.
     */
    data class Request(
        val orderCart: Cart,
        val shouldCheckDuplicates: Boolean,
    )
}
