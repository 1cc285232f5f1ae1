/*
 * A single suspending call that takes and returns nothing, so it must run in a coroutine.
 */
package app.service

interface ConfigSource {
    suspend fun loadConfig()
}
