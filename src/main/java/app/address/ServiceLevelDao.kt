package app.address

import app.room.ServiceLevelRoomEntity2

/**
 * Room storage of the service levels offered in the resources.
 */
interface ServiceLevelDao {
    /** Inserts the list in one transaction, replacing rows with the same service_level_id. */
    suspend fun insertAll(value: ArrayList<ServiceLevelRoomEntity2>)
}
