package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [WarningFollowDao].
 */
class WarningFollowDao_Impl(private val __db: RoomDatabase) : WarningFollowDao
