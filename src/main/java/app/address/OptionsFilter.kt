package app.address

import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.room.Address
import app.room.AddressEntry
import app.room.UserAddressEntity
import java.util.concurrent.Callable

/**
 * Reads every user_address row of [statement] with the address it points at, in the query's row
 * order. The addresses are loaded in one pass through [UserAddressDaoImpl.fillAddresses], inside
 * the same transaction.
 */
class OptionsFilter(val dao: UserAddressDaoImpl, val statement: RoomSQLiteQuery) : Callable<List<AddressEntry>> {
    override fun call(): List<AddressEntry> {
        val db = dao.database
        db.beginTransaction()
        try {
            val cursor = query(db, statement, true)
            try {
                val indexOfId = getColumnIndexOrThrow(cursor, "tws_user_address_id")
                val indexOfUserId = getColumnIndexOrThrow(cursor, "user_id")
                val indexOfAddressId = getColumnIndexOrThrow(cursor, "address_id")
                val indexOfType = getColumnIndexOrThrow(cursor, "type")
                val indexOfKey = getColumnIndexOrThrow(cursor, "key")
                val indexOfLabel = getColumnIndexOrThrow(cursor, "label")
                val indexOfComment = getColumnIndexOrThrow(cursor, "comment")
                val indexOfTagKey = getColumnIndexOrThrow(cursor, "tag_key")
                // First pass: every address id, mapped to null until fillAddresses loads it.
                val addresses = ArrayMap<String, Address?>()
                while (cursor.moveToNext()) {
                    addresses.put(cursor.getString(indexOfAddressId), null)
                }
                cursor.moveToPosition(-1)
                dao.fillAddresses(addresses)
                val result = ArrayList<AddressEntry>(cursor.count)
                while (cursor.moveToNext()) {
                    val entity = UserAddressEntity(
                        cursor.getString(indexOfId),
                        cursor.getString(indexOfUserId),
                        cursor.getString(indexOfAddressId),
                        cursor.getString(indexOfType),
                        cursor.getString(indexOfKey),
                        if (cursor.isNull(indexOfLabel)) null else cursor.getString(indexOfLabel),
                        if (cursor.isNull(indexOfComment)) null else cursor.getString(indexOfComment),
                        if (cursor.isNull(indexOfTagKey)) null else cursor.getString(indexOfTagKey),
                    )
                    // The address row must exist: user_address references it.
                    val address = addresses[cursor.getString(indexOfAddressId)]
                        ?: error("Relationship item 'address' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'address_id' and entityColumn named 'address_id'.")
                    result.add(AddressEntry(entity, address))
                }
                db.setTransactionSuccessful()
                return result
            } finally {
                cursor.close()
                statement.release()
            }
        } finally {
            db.endTransaction()
        }
    }
}
