/*
 * Tracking, alert and message calls: most suspend, while markRead, markSeen, stopPolling and
 * storageInfo return without suspending.
 */
package app.service

import app.model.StorageInfo
import app.model.User
import java.io.Serializable

interface TripTracker {
    suspend fun pollTracking()
    suspend fun alertFlow()
    /**
     * Returns Unit?, so a null result is possible; markSeen has the same shape.
     */
    fun markRead(id: Int): Unit?
    suspend fun loadMessages()
    suspend fun loadAlerts()
    fun stopPolling()
    suspend fun refreshTracking()
    suspend fun startTracking(user: User)
    fun storageInfo(): StorageInfo
    suspend fun sendRequest(user: User, requestId: String)
    suspend fun loadMessage(id: Int)
    suspend fun loadTracking(user: User)
    fun markSeen(id: Int): Unit?
    suspend fun fetchStatus(): Serializable

}
