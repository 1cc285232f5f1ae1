package app.address

import app.room.ServiceLevelFilter
import app.stream.TipSource

/**
 * Loads service levels for a filter and observes one entry by id.
 */
interface ResourceSource {
  suspend fun fetchServiceLevel(filter: ServiceLevelFilter)

  fun observeById(id: String): TipSource
}
