package app.di3

import app.log.Logger

class HttpLogger(
  private val logger: Logger
) : tl.a_2.b_2 {
  /**
   * Every message goes out at notice level under the HttpLoggingInterceptor tag.
   */
  override fun a(message: String) {
    logger.notice("HttpLoggingInterceptor", message)
  }
}
