package dao

/**
 * Room DAO of the links between resources and warning messages (resources_warning_message_cross_ref). The app runs no query on it.
 */
interface ResourcesWarningMessageCrossRefDao
