/*
 * Builds the data for a contact screen by reading the current user, loading the loyalty program,
 * refreshing the session and copying phone numbers and mail addresses from the session detail into
 * one Response. The three repository calls run one after another in that order, and the run fails
 * unless a user is present.
 */
package loyalty

import app.log.Logger
import app.model.CivilityType
import app.model.LoyaltyProgram
import app.model.User
import app.service.PaymentRepository
import app.service.SessionService
import app.service.UserAuthRepository
import data.flow.collectContent
import usecase.UseCase

class ContactDetailsUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
    private val resourceRepository: SessionService,
    private val loyaltyRepository: PaymentRepository
) : UseCase<Unit, ContactDetailsUseCase.Response>(logger) {

    data class Response(
        val user: User,
        val userLoyaltyProgram: LoyaltyProgram?,
        val lostAndFoundNumber: String?,
        val clientServiceNumber: String?,
        val requestMuseumPassMail: String?,
        val requestSubscriptionMail: String?
    )

    override suspend fun run(request: Unit): Response {
        return loadContactDetails()
    }

    private suspend fun loadContactDetails(): Response {
        // requireNotNull throws IllegalArgumentException with "No user" when the flow content is
        // null, so the loyalty and session calls are never made without a user.
        val user = requireNotNull(userRepository.userStateFlow().collectContent()) { "No user" }
        val userLoyaltyProgram = loyaltyRepository.loadInvoices()
        val session = resourceRepository.refreshSession()

        // The client service number depends on the loyalty level.
        val phoneNumber = when (userLoyaltyProgram?.level) {
            // The level picks one of four entry numbers, e.g. GOLD reads number3; a null program,
            // any other level, or a missing session, detail or entry gives null.
            CivilityType.IVORY -> session?.detail?.entry?.number1
            CivilityType.SILVER -> session?.detail?.entry?.number2
            CivilityType.GOLD -> session?.detail?.entry?.number3
            CivilityType.PLATINUM -> session?.detail?.entry?.number4
            else -> null
        }

        // Each of these fields is null whenever the session or its detail is null.
        val lostAndFoundNumber = session?.detail?.lostAndFoundNumber
        val requestMuseumPassMail = session?.detail?.museumPassMail
        val requestSubscriptionMail = session?.detail?.subscriptionMail

        // Arguments are positional and four are String?, so phoneNumber must stay in the
        // clientServiceNumber slot; a swap would still compile.
        return Response(
            user,
            userLoyaltyProgram,
            lostAndFoundNumber,
            phoneNumber,
            requestMuseumPassMail,
            requestSubscriptionMail
        )
    }
}
