/*
 * Asks the payment repository's invoiceFlow for a URL string and returns it in a Response; run
 * delegates to execute.
 */
package loyalty

import app.error.ApiException
import app.log.Logger
import app.service.PaymentRepository
import usecase.UseCase

class GetLoyaltyUrlUseCase(
  logger: Logger,
  private val loyaltyRepository: PaymentRepository
) : UseCase<Unit, GetLoyaltyUrlUseCase.Response>(logger) {

  override suspend fun run(params: Unit): Response = execute()

  suspend fun execute(): Response {
    // A null result throws ApiException with a null argument.
    return loyaltyRepository.invoiceFlow()?.let { previewUrl ->
      Response(previewUrl)
    } ?: throw ApiException(null)
  }

  data class Response(val url: String)
}
