/*
 * Observes the stored configuration as a flow and inserts or replaces it.
 */
package app.address

import app.room.ServiceLevelRoomEntity
import kotlinx.coroutines.flow.Flow

public interface ConfigurationDao {
  public fun observe(): Flow<ServiceLevelRoomEntity?>

  public suspend fun insert(configuration: ServiceLevelRoomEntity): Unit
}
