package repository

/**
 * Clears the data that the app keeps on the device.
 */
interface ClearRepository {
    suspend fun clear()
}
