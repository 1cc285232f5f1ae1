/*
 * Notification calls by topic and by id, plus a count; it also extends Resettable.
 */
package app.service

interface NotificationSource : Resettable {
    suspend fun subscribe(topic: String)
    suspend fun unsubscribe(topic: String)
    suspend fun loadNotifications()
    suspend fun markNotificationRead(notificationId: String)
    suspend fun clearNotifications()
    suspend fun notificationCount(): Int
    /**
     * Returns Unit? rather than Unit, so callers may get null back.
     */
    fun setPushEnabled(enabled: Boolean): Unit?
    fun isSubscribed(): Boolean?

}
