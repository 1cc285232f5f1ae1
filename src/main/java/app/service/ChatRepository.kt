package app.service

import java.io.Serializable

/**
 * Sending, status and single-chat loads return Serializable. The other calls return nothing.
 */
interface ChatRepository : Resettable {
    suspend fun sendChatMessage(message: String): Serializable
    suspend fun loadChats()
    suspend fun chatFlow()
    suspend fun chatStatus(): Serializable
    suspend fun loadChat(chatId: String): Serializable
    suspend fun clearChats()

}
