/*
 * Declares Room queries on user_address rows: lookups by address id or user id, inserts that
 * replace conflicting rows, and deletes by user, by key or by ids missing from a list.
 */
package app.address

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.AddressId
import app.room.AddressEntry
import app.room.UserAddressEntity

@Dao
interface UserAddressDao {
    @Transaction
    @Query("SELECT * FROM user_address WHERE tws_user_address_id = ? LIMIT 1")
    suspend fun findById(id: String): AddressEntry?

    @Query("DELETE FROM user_address WHERE user_id = ?")
    suspend fun deleteByUserId(userId: String)

    /**
     * REPLACE means a row with a conflicting key is deleted and the new one written in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(addresses: List<UserAddressEntity>)

    @Query("DELETE FROM user_address WHERE ? = key")
    suspend fun deleteByKey(key: String)

    /**
     * Deletes the user's rows whose id is not in addressIds, so that the user keeps exactly the
     * given addresses (inserted beforehand).
     */
    @Query("DELETE FROM user_address WHERE tws_user_address_id NOT IN (:addressIds) AND user_id = :userId")
    suspend fun replaceUserAddresses(addressIds: List<AddressId>, userId: String)

    @Transaction
    @Query("SELECT * FROM user_address WHERE ? = user_id")
    suspend fun findByUserId(userId: String): List<AddressEntry>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: UserAddressEntity)
}
