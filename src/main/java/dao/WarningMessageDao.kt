package dao

import app.room.WarningMessageRoomEntity

/**
 * Room DAO of the warning messages.
 */
interface WarningMessageDao {
    /** Stores the messages in one transaction, replacing those with the same id. */
    suspend fun insertAll(warningMessages: List<WarningMessageRoomEntity>)

    /** The stored messages, by position. */
    suspend fun getAll(): List<WarningMessageRoomEntity>

    /** Removes every stored message. */
    suspend fun deleteAll()
}
