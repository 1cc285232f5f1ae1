package dao

import app.room.WarningPopupRoomEntity

/**
 * Room DAO of the warning pop-ups.
 */
interface WarningPopupDao {
    /** Stores the pop-ups in one transaction, replacing those with the same id. */
    suspend fun insertAll(warningPopups: List<WarningPopupRoomEntity>)
}
