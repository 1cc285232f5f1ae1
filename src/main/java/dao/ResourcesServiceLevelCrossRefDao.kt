package dao

/**
 * Room DAO of the links between resources and service levels (resources_service_level_cross_ref). The app runs no query on it.
 */
interface ResourcesServiceLevelCrossRefDao
