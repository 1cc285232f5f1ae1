package app.address

import app.room.ServiceLevelRoomEntity2
import app.stream.TipSource

/**
 * Service-level storage, observable by tws, category or label.
 */
interface ServiceLevelRepository {
  suspend fun insertAll(value: ArrayList<ServiceLevelRoomEntity2>)

  fun observeByTws(id: String): TipSource

  fun observeByCategory(id: String): TipSource

  fun observeByLabel(id: String): TipSource

  suspend fun deleteByTws(id: String)

  suspend fun refreshByTws(id: String)
}
