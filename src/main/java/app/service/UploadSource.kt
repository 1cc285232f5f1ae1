/*
 * A single suspending upload call that takes no arguments and returns nothing.
 */
package app.service

interface UploadSource {
    suspend fun upload()

}
