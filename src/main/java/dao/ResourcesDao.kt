package dao

import app.room.Booking

/**
 * Room DAO of the resources rows.
 */
interface ResourcesDao {
    /** Stores the resources row, replacing the row with the same resources_id. */
    suspend fun insert(resources: Booking)
}
