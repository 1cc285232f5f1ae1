package data.notify

/**
 * The mapper of the notification options that the user store receives; it holds no logic, as the
 * store builds the NOTIFY_OPT rows itself.
 */
class NotifyOptDbMapper
