package dao

/**
 * Room DAO of the warnings shown while a ride is followed (warning_follow). The app runs no query on it.
 */
interface WarningFollowDao
