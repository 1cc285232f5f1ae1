package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [ResourcesWarningMessageCrossRefDao].
 */
class ResourcesWarningMessageCrossRefDao_Impl(private val __db: RoomDatabase) : ResourcesWarningMessageCrossRefDao
