/*
 * Declares suspending bulk insertion of service level category entities.
 */
package app.address

import app.room.ServiceLevelCategoryRoomEntity

public interface ServiceLevelCategoryDao {
  public suspend fun insertAll(serviceLevelCategoryEntityEntities: ArrayList<ServiceLevelCategoryRoomEntity>)
}
