/*
 * Tokens are saved synchronously, with or without a ZonedDateTime, while reads and clearing
 * suspend, and reads may give null.
 */
package app.service

import java.io.Serializable
import java.time.ZonedDateTime

interface TokenStore {
    fun saveToken(token: String)
    fun saveExpiry(token: String, time: ZonedDateTime)
    suspend fun loadToken(): String?
    suspend fun tokenOrNull(): String?
    suspend fun clearToken(): Serializable

}
