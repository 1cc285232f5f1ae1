package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [WalkingGuideDao].
 */
class WalkingGuideDao_Impl(private val __db: RoomDatabase) : WalkingGuideDao
