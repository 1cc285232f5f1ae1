package app.address

import app.room.PeakHour2

/**
 * Storage of the peak hours of the login configurations.
 */
interface PeakHourDao {
    /** Inserts the list in one transaction, replacing rows with the same id. */
    suspend fun insertSections(list: ArrayList<PeakHour2>)

    /** Deletes every peak hour whose id is not in the list. */
    suspend fun deleteSections(list: ArrayList<String>)
}
