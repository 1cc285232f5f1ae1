package dao

/**
 * Room DAO of the links between resources and warning pop-ups (resources_warning_popup_cross_ref). The app runs no query on it.
 */
interface ResourcesWarningPopupCrossRefDao
