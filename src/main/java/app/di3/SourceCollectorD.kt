/*
 * Suspends to hand back the base URL its BaseUrlHolder reports.
 */
package app.di3

import app.network.BaseUrlHolder

class SourceCollectorD(
  private val source: BaseUrlHolder
) {
  suspend fun collect() = source.baseUrl()
}
