package app.partner

import app.service.NotificationSource

/**
 * Stand-in, not the app's code: the payment-card repository that the start-up's
 * RepositoryInitializer starts (as `paymentCardRepository`). Nothing in the tree implements its
 * interface, and no class that stands calls any member but [start]; what the others did can't be
 * read from the code. This plain stand-in keeps no cards and lets the start go on.
 */
class PaymentCardRepository : NotificationSource {
    override fun start() = Unit
    override suspend fun subscribe(topic: String) = Unit
    override suspend fun unsubscribe(topic: String) = Unit
    override suspend fun loadNotifications() = Unit
    override suspend fun markNotificationRead(notificationId: String) = Unit
    override suspend fun clearNotifications() = Unit
    override suspend fun notificationCount(): Int = 0
    override fun setPushEnabled(enabled: Boolean): Unit? = null
    override fun isSubscribed(): Boolean? = null
}
