/*
 * Builds a rewards Response from two sources: the text from a refreshed session, and calls on the
 * payment repository for the reward amount, promotion codes and a code link. The session is read
 * first, so a missing text throws before any repository call is made.
 */
package loyalty

import app.log.Logger
import app.model.LoyaltyPromotionCode
import app.service.PaymentRepository
import app.service.SessionService
import usecase.UseCase

class GetLoyaltyRewardsUseCase(
  logger: Logger,
  private val loyaltyRepository: PaymentRepository,
  private val resourceRepository: SessionService
) : UseCase<Unit, GetLoyaltyRewardsUseCase.Response>(logger) {

  override suspend fun run(params: Unit): Response = execute()

  suspend fun execute(): Response {
    val advice = resourceRepository.refreshSession()
      ?.details
      ?.text
      ?: throw IllegalArgumentException("Expected loyalty program text")

    // Only the reward field of the clearPayments result is kept; the other two repository calls
    // run after it, in argument order.
    return loyaltyRepository.clearPayments()
      .let { rewardedAmount ->
        Response(
          reward = rewardedAmount.reward,
          promotionCodes = loyaltyRepository.loadPaymentMethods(),
          codeConsumptionLink = loyaltyRepository.removePaymentMethod(),
          advice = advice
        )
      }
  }

  data class Response(
    val reward: Int,
    val promotionCodes: List<LoyaltyPromotionCode>,
    val codeConsumptionLink: String?,
    val advice: String?
  )
}
