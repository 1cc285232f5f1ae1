/*
 * Refreshes the session and wraps the URL from its details in a Response; run delegates to
 * execute.
 */
package loyalty

import app.log.Logger
import app.service.SessionService
import usecase.UseCase
import java.net.URL

class FetchAppLinkUseCase(
  private val resourceRepository: SessionService,
  logger: Logger
) : UseCase<Unit, FetchAppLinkUseCase.Response>(logger) {

  override suspend fun run(params: Unit): Response = execute()

  /**
   * A null session, details or url throws IllegalArgumentException.
   */
  suspend fun execute(): Response =
    resourceRepository.refreshSession()?.details?.url?.let { appLinkUrl ->
      Response(appLinkUrl)
    } ?: throw IllegalArgumentException("Expected appLink URL.")

  data class Response(val url: URL)
}
