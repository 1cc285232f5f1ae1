package dao

import app.room.WarningPopupRoomEntity

/**
 * Room DAO of the warning pop-ups.
 */
interface WarningPopupDao {
    /** Stores the pop-ups in one transaction, replacing those with the same id. */
    suspend fun insertAll(warningPopups: List<WarningPopupRoomEntity>)

    /** The stored pop-ups, by id. */
    suspend fun getAll(): List<WarningPopupRoomEntity>

    /** Removes every stored pop-up. */
    suspend fun deleteAll()
}
