/*
 * Implements the user-address queries on Room by hand. Each write builds a Callable bound to this
 * DAO and runs it inline when the calling thread already holds an open transaction, or through
 * CoroutinesRoom otherwise. The two reads bind a pooled RoomSQLiteQuery and run it with a
 * CancellationSignal. The task classes reach back into the public database, insertAdapter and
 * deleteByKeyStatement fields. fillAddresses is a blocking helper that fills a caller-owned map
 * keyed by address id.
 */
package app.address

import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.AddressId
import app.room.Address
import app.room.AddressEntry
import app.room.UserAddressEntity

/**
 * Room implementation of [UserAddressDao].
 */
class UserAddressDaoImpl(
    val database: RoomDatabase,
) : UserAddressDao {
    /**
     * Built once per DAO and shared by InsertAddressTask and BatchAddressTask, which both write
     * through its INSERT OR REPLACE statement.
     */
    val insertAdapter: EntityInsertionAdapter<UserAddressEntity> =
        UserAddressInsertAdapter(database)
    val deleteByUserIdStatement: DeleteByUserIdStatement =
        DeleteByUserIdStatement(database)
    /**
     * Used by DeleteByKeyTask, which acquires the statement, binds the key and releases it on each
     * call.
     */
    val deleteByKeyStatement: DeleteByKeyStatement =
        DeleteByKeyStatement(database)

    override suspend fun findById(id: String): AddressEntry? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM user_address WHERE tws_user_address_id = ? LIMIT 1", 1)
        val value: String? = id
        if (value == null) {
            throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'AddressId' to a NOT NULL column.")
        }
        statement.bindString(1, value)
        // Room cancels this signal when the calling coroutine is cancelled.
        val cancellationSignal = CancellationSignal()
        val lambda = LoadUserAddressesCallable(this, statement)
        // The true flag makes Room run the callable built around the bound statement on its
        // transaction dispatcher.
        return CoroutinesRoom.execute(database, true, cancellationSignal, lambda)
    }

    override suspend fun deleteByUserId(userId: String) {
        val callable = UserIdUpdateCallable(this, userId)
        // Calling inline inside an open transaction keeps the delete part of the caller's
        // transaction, so it commits or rolls back with it.
        if (database.isOpen && database.inTransaction()) {
            callable.call()
        } else {
            CoroutinesRoom.execute(database, true, callable)
        }
    }

    /**
     * The whole list goes through one BatchAddressTask, so it is inserted in a single transaction
     * and a failure part way leaves none of it written.
     */
    override suspend fun insertAll(addresses: List<UserAddressEntity>) {
        val callable = BatchAddressTask(this, addresses)
        if (database.isOpen && database.inTransaction()) {
            callable.call()
        } else {
            CoroutinesRoom.execute(database, true, callable)
        }
    }

    override suspend fun deleteByKey(key: String) {
        val callable = DeleteByKeyTask(this, key)
        if (database.isOpen && database.inTransaction()) {
            callable.call()
        } else {
            CoroutinesRoom.execute(database, true, callable)
        }
    }

    override suspend fun replaceUserAddresses(addressIds: List<AddressId>, userId: String) {
        // The ids are copied into a new ArrayList, so later changes to the caller's list do not
        // reach the query.
        val callable = DeleteStaleAddressesCallable(ArrayList(addressIds), this, userId)
        if (database.isOpen && database.inTransaction()) {
            callable.call()
        } else {
            CoroutinesRoom.execute(database, true, callable)
        }
    }

    override suspend fun findByUserId(userId: String): List<AddressEntry> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM user_address WHERE ? = user_id", 1)
        statement.bindString(1, userId)
        val cancellationSignal = CancellationSignal()
        val lambda = OptionsFilter(this, statement)
        // OptionsFilter receives the bound statement and is run by Room with the cancellation
        // signal above.
        return CoroutinesRoom.execute(database, true, cancellationSignal, lambda)
    }

    override suspend fun insert(userAddressEntity: UserAddressEntity) {
        val callable = InsertAddressTask(this, userAddressEntity)
        if (database.isOpen && database.inTransaction()) {
            callable.call()
        } else {
            CoroutinesRoom.execute(database, true, callable)
        }
    }

    /**
     * Loads the addresses whose ids are the map's keys into the map;
     * maps larger than 999 entries are fetched in chunks.
     */
    fun fillAddresses(arrayMap: ArrayMap<String, Address?>) {
        // An empty map needs no query and is left as it is.
        if (arrayMap.isEmpty()) {
            return
        }
        // 999 is SQLite's traditional limit on bound parameters, so larger maps are split and each
        // piece re-enters this method small enough for the single query below.
        if (arrayMap.size > 999) {
            recursiveFetchArrayMap(arrayMap, false) { map: ArrayMap<String, Address?> ->
                fillAddresses(map)
            }
            return
        }
        val newStringBuilder = StringBuilder()
        // Column order here fixes the cursor positions 0 to 12 read below, so adding or moving a
        // column means changing those reads as well.
        newStringBuilder.append("SELECT `address_id`,`latitude`,`longitude`,`street_number`,`street_number_suffix`,`street`,`city`,`postal_code`,`country_code`,`country_name`,`phone`,`canonical_name`,`is_in_ile_de_france` FROM `address` WHERE `address_id` IN (")
        val size = arrayMap.size
        appendPlaceholders(newStringBuilder, size)
        newStringBuilder.append(")")
        // For 3 keys the SQL ends with IN (?,?,?) and the query is acquired with 3 parameters,
        // bound from 1 in key iteration order.
        val acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size)
        var i = 1
        for (key in arrayMap.keys) {
            acquire.bindString(i, key)
            i++
        }
        val cursor = query(database, acquire, false)
        try {
            val columnIndex = getColumnIndex(cursor, "address_id")
            // Without an address_id column there is nothing to match, so the map stays unfilled;
            // the finally still closes the cursor.
            if (columnIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val string = cursor.getString(columnIndex)
                // Only ids already present as keys are written; keys that match no row keep their
                // old value.
                if (arrayMap.containsKey(string)) {
                    // Latitude and longitude are read as doubles without null checks; the last
                    // column is an integer that becomes true for any non-zero value, or null when
                    // NULL.
                    arrayMap.put(
                        string, Address(
                            cursor.getString(0),
                            cursor.getDouble(1),
                            cursor.getDouble(2),
                            if (cursor.isNull(3)) null else cursor.getString(3),
                            if (cursor.isNull(4)) null else cursor.getString(4),
                            if (cursor.isNull(5)) null else cursor.getString(5),
                            if (cursor.isNull(6)) null else cursor.getString(6),
                            if (cursor.isNull(7)) null else cursor.getString(7),
                            if (cursor.isNull(8)) null else cursor.getString(8),
                            if (cursor.isNull(9)) null else cursor.getString(9),
                            if (cursor.isNull(10)) null else cursor.getString(10),
                            if (cursor.isNull(11)) null else cursor.getString(11),
                            if (cursor.isNull(12)) null else cursor.getInt(12) != 0
                        )
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * INSERT OR REPLACE adapter for [UserAddressEntity] rows.
     */
    class UserAddressInsertAdapter(
        database: RoomDatabase,
    ) : EntityInsertionAdapter<UserAddressEntity>(database) {
        /**
         * Its eight placeholders are filled in this column order by bind below.
         */
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `user_address` (`tws_user_address_id`,`user_id`,`address_id`,`type`,`key`,`label`,`comment`,`tag_key`) VALUES (?,?,?,?,?,?,?,?)"
        }

        override fun bind(
            statement: SupportSQLiteStatement,
            entity: UserAddressEntity,
        ) {
            // A null id or address id throws IllegalStateException instead of being bound,
            // matching the NOT NULL columns named in the message.
            val id: String? = entity.id
            if (id == null) {
                throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'AddressId' to a NOT NULL column.")
            }
            statement.bindString(1, id)
            statement.bindString(2, entity.userId)
            val addressId: String? = entity.addressId
            if (addressId == null) {
                throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'AddressId' to a NOT NULL column.")
            }
            statement.bindString(3, addressId)
            statement.bindString(4, entity.type)
            statement.bindString(5, entity.key)
            // label, comment and tag_key are optional, and null values among them are bound as SQL
            // NULL.
            val label: String? = entity.label
            if (label == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, label)
            }
            val comment: String? = entity.comment
            if (comment == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, comment)
            }
            val tagKey: String? = entity.tagKey
            if (tagKey == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, tagKey)
            }
        }
    }

    /**
     * Shared statement: DELETE FROM user_address WHERE user_id = ?.
     */
    class DeleteByUserIdStatement(
        database: RoomDatabase,
    ) : SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            return "DELETE FROM user_address WHERE user_id = ?"
        }
    }

    /**
     * Shared statement: DELETE FROM user_address WHERE ? = key.
     */
    class DeleteByKeyStatement(
        database: RoomDatabase,
    ) : SharedSQLiteStatement(database) {
        /**
         * The caller binds the key to the single placeholder; this class only supplies the SQL
         * that the shared statement compiles.
         */
        override fun createQuery(): String {
            return "DELETE FROM user_address WHERE ? = key"
        }
    }
}
