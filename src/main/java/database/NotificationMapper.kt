package database

/** The mapper [WaitOptProvider] hands to its [Dispatcher]; it takes nothing and nothing calls it yet. */
class NotificationMapper
