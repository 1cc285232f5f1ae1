package app.di

import sdk.core.AppContextHolder

/**
 * Centralizes on-disk storage path logic.
 */
object StoragePaths {
    // The storage is scoped to the user's id.
    fun userStorageDirPath(userId: Int): String {
        // The trailing slash makes the user id its own directory. For example, files dir "/f" and
        // id 42 give "/f/42/".
        val filesDirPath = AppContextHolder.context.filesDir.path + "/"
        return "$filesDirPath$userId/"
    }

    /**
     * The filename is appended as is, so "a.txt" gives "/f/42/a.txt".
     */
    fun userStoragePath(userId: Int, filename: String): String =
        userStorageDirPath(userId) + filename

    /** The folder of a title's files (its PDF, streamed pages and thumbnails), without a slash. */
    fun directoryFor(id: Int): String = AppContextHolder.context.filesDir.path + "/" + id

    fun getMediaPath(id: Int, fileName: String): String = directoryFor(id) + "/" + fileName

    fun getPdfPath(id: Int): String = directoryFor(id) + "/"
}
