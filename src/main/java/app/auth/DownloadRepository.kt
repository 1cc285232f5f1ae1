/*
 * Contract for a store of press titles. It covers refreshing and clearing, suspending full or
 * paged fetches, watching one id's download state through a holder, editing, and lookups.
 */
package app.auth

import app.download.PressTitle
import app.partner.KioskRepositoryImpl

interface DownloadRepository {
    fun refresh()
    fun clear()

    suspend fun fetchAll(): List<PressTitle>
    suspend fun fetchPage(): List<PressTitle>

    fun observe(id: Int, listener: KioskRepositoryImpl.DownloadStateHolder)

    fun insert(title: PressTitle)
    fun remove(title: PressTitle)

    fun getCount(): Int
    fun getLastUpdated(): Long
    fun getItem(id: Int): PressTitle?
    fun getDownloadedBytes(id: Int): Long

    /**
     * Both fields have defaults, so AuthInfo can be built with no arguments.
     */
    data class AuthInfo(val id: String = "YOUR_AUTH_ID", val key: String = "YOUR_AUTH_KEY")
}
