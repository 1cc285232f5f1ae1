package dao

import app.room.Booking

/**
 * Room DAO of the resources rows.
 */
interface ResourcesDao {
    /** Stores the resources row, replacing the row with the same resources_id. */
    suspend fun insert(resources: Booking)

    /** The resources row the app holds, or null before the first sync. */
    suspend fun getFirst(): Booking?
}
