package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [ResourcesServiceLevelCategoryCrossRefDao].
 */
class ResourcesServiceLevelCategoryCrossRefDao_Impl(private val __db: RoomDatabase) : ResourcesServiceLevelCategoryCrossRefDao
