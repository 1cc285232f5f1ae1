package dao

/**
 * Room DAO of the links between resources and service-level categories, with their order (resources_service_level_category_cross_ref). The app runs no query on it.
 */
interface ResourcesServiceLevelCategoryCrossRefDao
