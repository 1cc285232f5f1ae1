package dao

/**
 * Room DAO of the links between resources and ride-follow warnings, with their position (resources_warning_follow_cross_ref). The app runs no query on it.
 */
interface ResourcesWarningFollowCrossRefDao
