package payment

import app.log.Logger
import app.model.ConnectionState
import app.model.PaymentSelection
import app.service.UserAuthRepository
import java.time.LocalDate
import usecase.UseCase

/**
 * The signed-in user's current payment card (the first of the profile's cards) and what home
 * offers for it: [CreditCardDetails.Primary] (update it) once it has expired,
 * [CreditCardDetails.Secondary.Other] (nothing) while it is valid.
 */
class GetUserCurrentCreditCardInteractor(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<Unit, GetUserCurrentCreditCardInteractor.ProfileResult>(logger) {

    data class ProfileResult(
        val paymentSelection: PaymentSelection?,
        val creditCardDetails: CreditCardDetails?,
        /** All the profile's cards, as the payment choice sheet offers them. */
        val cards: List<PaymentSelection> = emptyList(),
    ) {
        /** The current card, under the name the connect screen reads. */
        val card: PaymentSelection? get() = paymentSelection

        /** Expired once home offers to update the card, registered and valid otherwise. */
        val status: PaymentSelection.Status?
            get() = when (creditCardDetails) {
                null -> null
                CreditCardDetails.Primary -> PaymentSelection.Status.Expired
                else -> PaymentSelection.Status.Valid.Registered
            }
    }

    sealed class CreditCardDetails {
        data object Primary : CreditCardDetails()

        sealed class Secondary : CreditCardDetails() {
            data object Surface : Secondary()
            data object Other : Secondary()
        }
    }

    override suspend fun run(request: Unit): ProfileResult {
        val user = (userRepository.userStateFlow().value as? ConnectionState.Connected)?.user
        val card = user?.creditCards?.firstOrNull()
        val details = card?.let {
            if (it.expiryDate.isBefore(LocalDate.now())) CreditCardDetails.Primary else CreditCardDetails.Secondary.Other
        }
        return ProfileResult(card, details, user?.creditCards.orEmpty())
    }
}
