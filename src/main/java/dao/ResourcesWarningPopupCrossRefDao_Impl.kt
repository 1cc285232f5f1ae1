package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [ResourcesWarningPopupCrossRefDao].
 */
class ResourcesWarningPopupCrossRefDao_Impl(private val __db: RoomDatabase) : ResourcesWarningPopupCrossRefDao
