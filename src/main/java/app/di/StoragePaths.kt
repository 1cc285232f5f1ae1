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
}
