/*
 * Two suspending calls; neither takes arguments nor returns a value.
 */
package app.service

interface ProfileSource {
    suspend fun saveProfile()
    suspend fun loadProfile()
}
