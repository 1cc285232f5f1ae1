package app.service

import app.format.FloatFormat
import app.model.Poi

/**
 * The POIs: the user's POIs, the partners' POIs, one POI by id or by one of its meeting points.
 */
interface ChatRepository : Resettable {
    /** The POI with this id; throws when there is none. */
    suspend fun sendChatMessage(message: String): Poi
    suspend fun loadChats(): List<Poi>
    suspend fun chatFlow(): FloatFormat
    suspend fun secondaryChatFlow(): FloatFormat
    /** The partners' POIs for the user. */
    suspend fun chatStatus(): List<Poi>
    /** The POI that has this meeting point; null when none has it. */
    suspend fun loadChat(chatId: String): Poi?

}
