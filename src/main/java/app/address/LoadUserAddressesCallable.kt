/*
 * Runs a prepared user_address query inside a transaction and returns its first row, paired with
 * the related Address, as an AddressEntry. It returns null when the query yields no rows. The
 * cursor is read in two passes. The first pass gathers every address_id into a map that is handed
 * to dao.fillAddresses. The second pass reads only the first row, builds a UserAddressEntity and
 * looks up its Address in that same map. Whether the call returns or throws, the cursor is closed,
 * the query is released and the transaction is ended.
 */
package app.address

import app.room.Address
import app.room.AddressEntry
import app.room.UserAddressEntity
import java.util.concurrent.Callable
import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

class LoadUserAddressesCallable(val dao: UserAddressDaoImpl, val __db: RoomSQLiteQuery) : Callable<AddressEntry?> {
    override fun call(): AddressEntry? {
        val _db = dao.database
        _db.beginTransaction()
        try {
            val _cursor = query(_db, __db, true)
            try {
                // getColumnIndexOrThrow fails if the result lacks any of these eight columns, so
                // the query must select all of them.
                val _cursorIndexOfTwsUserAddressId = getColumnIndexOrThrow(_cursor, "tws_user_address_id")
                val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "user_id")
                val _cursorIndexOfAddressId = getColumnIndexOrThrow(_cursor, "address_id")
                val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
                val _cursorIndexOfKey = getColumnIndexOrThrow(_cursor, "key")
                val _cursorIndexOfLabel = getColumnIndexOrThrow(_cursor, "label")
                val _cursorIndexOfComment = getColumnIndexOrThrow(_cursor, "comment")
                val _cursorIndexOfTagKey = getColumnIndexOrThrow(_cursor, "tag_key")
                // The keys are address_id values, and the values start as null. ArrayMap keeps one
                // entry per duplicate id.
                val _collectionAddress = ArrayMap<String, Address?>()
                while (_cursor.moveToNext()) {
                    val _tmpKey = _cursor.getString(_cursorIndexOfAddressId)
                    _collectionAddress.put(_tmpKey, null)
                }
                _cursor.moveToPosition(-1)
                // The lookup below reads from this same map after the call, so an address_id still
                // mapped to null at that point makes the call fail.
                dao.fillAddresses(_collectionAddress)
                // Only the first row is mapped. Any further rows only added keys to the map in the
                // first pass.
                val _result: AddressEntry?
                if (_cursor.moveToFirst()) {
                    val _item: UserAddressEntity
                    val _tmpTwsUserAddressId: String
                    _tmpTwsUserAddressId = _cursor.getString(_cursorIndexOfTwsUserAddressId)
                    val _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                    val _tmpAddressId: String
                    _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId)
                    val _tmpType = _cursor.getString(_cursorIndexOfType)
                    val _tmpKey_1 = _cursor.getString(_cursorIndexOfKey)
                    // label, comment and tag_key are nullable and are checked with isNull first.
                    // The other five columns are read with getString directly.
                    val _tmpLabel: String?
                    if (_cursor.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
                    }
                    val _tmpComment: String?
                    if (_cursor.isNull(_cursorIndexOfComment)) {
                        _tmpComment = null
                    } else {
                        _tmpComment = _cursor.getString(_cursorIndexOfComment)
                    }
                    val _tmpTagKey: String?
                    if (_cursor.isNull(_cursorIndexOfTagKey)) {
                        _tmpTagKey = null
                    } else {
                        _tmpTagKey = _cursor.getString(_cursorIndexOfTagKey)
                    }
                    _item =
                            UserAddressEntity(_tmpTwsUserAddressId,_tmpUserId,_tmpAddressId,_tmpType,_tmpKey_1,_tmpLabel,_tmpComment,_tmpTagKey)
                    val _tmpAddressCollection: Address?
                    val _tmpKey_2 = _cursor.getString(_cursorIndexOfAddressId)
                    _tmpAddressCollection = _collectionAddress.get(_tmpKey_2)
                    // error() throws IllegalStateException here. The transaction is then never
                    // marked successful, so endTransaction rolls it back.
                    if (_tmpAddressCollection == null) {
                        error("Relationship item 'address' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'address_id' and entityColumn named 'address_id'.")
                    }
                    _result =
                            AddressEntry(_item,_tmpAddressCollection)
                } else {
                    _result = null
                }
                // This point is reached only after mapping succeeds, including the empty-result
                // case where _result is null.
                _db.setTransactionSuccessful()
                return _result
            } finally {
                // The cursor is closed before __db.release(), and both happen before _db.endTransaction().
                _cursor.close()
                __db.release()
            }
        } finally {
            // Ending the transaction last keeps the cursor work inside it. The transaction commits
            // only if setTransactionSuccessful ran.
            _db.endTransaction()
        }
    }
}
