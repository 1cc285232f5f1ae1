/*
 * Forwards each OkHttp logging line to the app Logger as a notice tagged HttpLoggingInterceptor.
 */
package app.di3

import app.log.Logger
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger(
  private val logger: Logger
) : HttpLoggingInterceptor.Logger {
  override fun log(message: String) {
    logger.notice("HttpLoggingInterceptor", message)
  }
}
