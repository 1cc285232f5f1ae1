package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [ResourcesWarningFollowCrossRefDao].
 */
class ResourcesWarningFollowCrossRefDao_Impl(private val __db: RoomDatabase) : ResourcesWarningFollowCrossRefDao
