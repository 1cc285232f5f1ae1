/*
 * Returns the threshold and reward from clearPayments as RewardResult.Success, ignoring the Unit
 * request and calling the repository once per run.
 */
package loyalty

import app.log.Logger
import app.service.PaymentRepository
import usecase.UseCase

class UserInfoUseCase(
    logger: Logger,
    private val repository: PaymentRepository
) : UseCase<Unit, RewardResult.Success>(logger) {

    override suspend fun run(request: Unit): RewardResult.Success {
        return loadUserInfo()
    }

    private suspend fun loadUserInfo(): RewardResult.Success {
        val rewardConfig = repository.clearPayments()
        return RewardResult.Success(rewardConfig.threshold, rewardConfig.reward)
    }
}
