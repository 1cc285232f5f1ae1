/*
 * Takes no input and returns nothing; run and execute both just call updatePaymentMethod on the
 * payment repository.
 */
package loyalty

import app.log.Logger
import app.service.PaymentRepository
import usecase.UseCase

class MarkAnimationSeenUseCase(
  logger: Logger,
  private val repository: PaymentRepository
) : UseCase<Unit, Unit>(logger) {

  override suspend fun run(params: Unit) = execute()

  suspend fun execute() {
    repository.updatePaymentMethod()
  }
}
