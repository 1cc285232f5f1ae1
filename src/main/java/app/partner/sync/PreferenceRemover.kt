/*
 * Deletes the stored user address row matching the given key.
 */
package app.partner.sync

class PreferenceRemover(
    private val repository: AddressDataSource,
    private val key: String
) {

    suspend fun remove() {
        repository.database.getUserAddressDao().deleteByKey(key)
    }
}
