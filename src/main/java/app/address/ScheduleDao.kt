/*
 * Declares bulk insertion of schedule entities as a suspending call.
 */
package app.address

import app.room.ScheduleRoomEntity

public interface ScheduleDao {
  public suspend fun insertAll(schedules: ArrayList<ScheduleRoomEntity>)
}
