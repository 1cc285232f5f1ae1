package waitingoption

import app.log.Logger
import brand.AppBrand
import usecase.UseCase

/**
 * Whether the rides of this brand can take a waiting option (airport or station):
 * [PaymentInfoState.PaymentInfoPending] when they can, a [PaymentInfoState.Failure] otherwise.
 */
class IsWaitingOptionEnabled(
    logger: Logger,
    private val appBrand: AppBrand,
) : UseCase<Unit, IsWaitingOptionEnabled.PaymentInfoState>(logger) {

    sealed interface Output {
        interface Enabled : Output
    }

    sealed class PaymentInfoState {
        data object PaymentInfoPending : PaymentInfoState(), Output.Enabled

        data class Failure(val reason: Reason) : PaymentInfoState(), Output {
            enum class Reason { INVALID_PARAMETERS, NOT_AVAILABLE }
        }
    }

    override suspend fun run(request: Unit): PaymentInfoState =
        if (appBrand.hasWaitingOption()) PaymentInfoState.PaymentInfoPending else PaymentInfoState.Failure(PaymentInfoState.Failure.Reason.NOT_AVAILABLE)
}
