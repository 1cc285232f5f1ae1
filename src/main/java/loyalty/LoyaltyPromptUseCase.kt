/*
 * Decides whether a loyalty prompt should be shown for the current user. A missing user, a missing
 * program, or a level that is null, ERROR or NONE gives false. Otherwise a user with a phone is
 * checked against the voucher's validity window, and one without a phone against the points
 * threshold.
 */
package loyalty

import app.log.Logger
import app.model.CivilityType
import app.model.LoyaltyProgram
import app.service.PaymentRepository
import app.service.UserAuthRepository
import data.flow.collectContent
import java.time.Duration
import java.time.ZonedDateTime
import usecase.UseCase

class LoyaltyPromptUseCase(
    private val loyaltyRepository: PaymentRepository,
    private val userRepository: UserAuthRepository,
    logger: Logger
) : UseCase<Unit, LoyaltyPromptUseCase.Response>(logger) {

    override suspend fun run(request: Unit): Response {
        return shouldShowPrompt()
    }

    private suspend fun checkLoyaltyProgram(email: String, loyaltyProgram: LoyaltyProgram): Boolean {
        val rewardConfig = loyaltyRepository.clearPayments()
        // Only exact equality passes: with a threshold of 100, both 99 and 101 give false, and
        // refundPayment is then never called.
        val validPoints = loyaltyProgram.points == rewardConfig.threshold

        return if (validPoints) {
            // The prompt is shown only when refundPayment returns null for this email.
            loyaltyRepository.refundPayment(email) == null
        } else false
    }

    private suspend fun checkPromptCooldown(email: String, loyaltyProgram: LoyaltyProgram): Boolean {
        val voucher = loyaltyProgram.voucher
        // Without a voucher there is no window to check, so no prompt.
        if (voucher == null) return false

        val lastDisplayTimeStr = loyaltyRepository.payWithCard(email)

        val currentDateTime = ZonedDateTime.now()
        // The window ends validityDays whole days after creation; a voucher created on the 1st
        // with 30 days ends on the 31st at the same time.
        val validityEnd = voucher.creationDate.plus(Duration.ofDays(voucher.validityDays.toLong()))

        // True only while now is not past the end and creationDate differs from the value
        // payWithCard returned; an equal value suppresses the prompt.
        return !(currentDateTime.isAfter(validityEnd) || (voucher.creationDate == lastDisplayTimeStr))
    }

    private suspend fun shouldShowPrompt(): Response {
        // With no user content, the method returns false before any repository call.
        val user = userRepository.userStateFlow().collectContent() ?: return Response(false)

        val loyaltyProgram = user.loyaltyProgram
        val civilityType = loyaltyProgram?.level
        val shouldDisplay = when {
            loyaltyProgram == null -> false
            civilityType == null ||
                    civilityType == CivilityType.ERROR ||
                    civilityType == CivilityType.NONE -> false

            else -> {
                // With contact details on file the voucher window decides, otherwise the points threshold does.
                if (user.phone != null) {
                    // A null email is passed as an empty string rather than skipping the check.
                    checkPromptCooldown(user.email.orEmpty(), loyaltyProgram)
                } else {
                    checkLoyaltyProgram(user.email.orEmpty(), loyaltyProgram)
                }
            }
        }

        return Response(shouldDisplay)
    }

    data class Response(val shouldShow: Boolean)
}
