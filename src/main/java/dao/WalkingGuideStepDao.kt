package dao

/**
 * Room DAO of the steps of the walking guides (walking_guide_step). The app runs no query on it.
 */
interface WalkingGuideStepDao
