/*
 * Deletes the given user's user_address rows whose tws_user_address_id is not among addressIds.
 * The IN list gets one placeholder per id. The ids bind from index 1, userId binds last, and the
 * delete runs inside a database transaction.
 */
package app.address

import app.model.AddressId
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.room.util.appendPlaceholders

class DeleteStaleAddressesCallable(val addressIds: ArrayList<AddressId>, val dao: UserAddressDaoImpl, val userId: String) : Callable<Unit> {
    override fun call() {
        val stringBuilder = StringBuilder()
        stringBuilder.append("DELETE FROM user_address WHERE tws_user_address_id NOT IN (")
        val argCount = addressIds.size
        // With three ids the query ends in "NOT IN (?,?,?) AND user_id = ?", so userId binds at
        // index 4, which is argCount + 1.
        appendPlaceholders(stringBuilder, argCount)
        stringBuilder.append(")")
        stringBuilder.append(" AND user_id = ")
        stringBuilder.append("?")
        val query = stringBuilder.toString()
        val _stmt = dao.database.compileStatement(query)
        var _argIndex = 1
        for (_item in addressIds) {
            // A null AddressId value throws while binding, before the statement is executed and
            // before any transaction begins.
            val _tmp = _item.value
                ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'AddressId' to a NOT NULL column.")
            _stmt.bindString(_argIndex, _tmp)
            _argIndex = _argIndex + 1
        }
        _argIndex = argCount + 1
        _stmt.bindString(_argIndex, userId)
        val _db = dao.database
        _db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }
}
