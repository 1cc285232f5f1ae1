/*
 * Reads, and for a Set request first writes, a stored flag through the payment repository,
 * answering with what hasPaymentMethod returns.
 */
package loyalty

import app.log.Logger
import app.service.PaymentRepository
import usecase.UseCase

class HasSeenAnimationUseCase(
  logger: Logger,
  private val repository: PaymentRepository
) : UseCase<HasSeenAnimationUseCase.HasSeenAnimationRequest, HasSeenAnimationUseCase.Response>(logger) {

  override suspend fun run(params: HasSeenAnimationRequest): Response {
    // Get does nothing before the read; Set stores its flag with setDefaultPayment, so the read
    // runs after that write.
    return when (params) {
      is HasSeenAnimationRequest.Get -> Unit
      is HasSeenAnimationRequest.Set -> repository.setDefaultPayment(params.hasSeenAnimation)
    }.let {
      // Both request kinds answer with the currently stored value
      Response(repository.hasPaymentMethod())
    }
  }

  sealed class HasSeenAnimationRequest {
    data object Get : HasSeenAnimationRequest()
    /**
     * Set with no argument stores true.
     */
    data class Set(val hasSeenAnimation: Boolean = true) : HasSeenAnimationRequest()
  }

  data class Response(val hasSeenAnimation: Boolean)
}
