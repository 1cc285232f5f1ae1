package app.address

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.room.UserAddressEntity

@Dao
interface UserAddressDao {
    @Transaction
    @Query("SELECT * FROM user_address WHERE tws_user_address_id = ? LIMIT 1")
    suspend fun findById(id: String): UserAddressEntity?

    @Query("DELETE FROM user_address WHERE user_id = ?")
    suspend fun deleteByUserId(userId: String)

    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(addresses: List<UserAddressEntity>)

    @Query("DELETE FROM user_address WHERE ? = key")
    suspend fun deleteByKey(key: String)

    @Transaction
    suspend fun replaceUserAddresses(addresses: ArrayList<UserAddressEntity>, userId: String) {
        // Delete runs before insert in one transaction, so the user's rows become exactly the
        // given list; an empty list clears them.
        deleteByUserId(userId)
        insertAll(addresses)
    }

    @Transaction
    @Query("SELECT * FROM user_address WHERE ? = user_id")
    suspend fun findByUserId(userId: String): List<UserAddressEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: UserAddressEntity)
}
