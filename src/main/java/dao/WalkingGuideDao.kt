package dao

/**
 * Room DAO of the walking guides to meeting points (walking_guide). The app runs no query on it.
 */
interface WalkingGuideDao
