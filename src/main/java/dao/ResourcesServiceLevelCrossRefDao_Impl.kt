package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [ResourcesServiceLevelCrossRefDao].
 */
class ResourcesServiceLevelCrossRefDao_Impl(private val __db: RoomDatabase) : ResourcesServiceLevelCrossRefDao
