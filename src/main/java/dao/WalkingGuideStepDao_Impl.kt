package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [WalkingGuideStepDao].
 */
class WalkingGuideStepDao_Impl(private val __db: RoomDatabase) : WalkingGuideStepDao
