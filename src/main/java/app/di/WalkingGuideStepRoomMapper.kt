package app.di

/**
 * The step mapper of the walking guides kept in Room (walking_guide_step); the app runs no query
 * on that table, so it maps nothing yet and declares no members.
 */
class WalkingGuideStepRoomMapper
