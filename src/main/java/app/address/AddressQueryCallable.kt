/*
 * Turns the cursor of the address lookup into at most one Address. call runs the statement that
 * AddressDaoImpl.getById built against the DAO's database, then resolves every column index by
 * name. It reads only the first row and converts the nullable text columns and the integer flag
 * back to Kotlin values. Its finally block closes the cursor and then releases the pooled
 * statement, so the statement must not be used again after call returns.
 */
package app.address

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.room.Address
import java.util.concurrent.Callable

public class AddressQueryCallable public constructor(
  private val dao: AddressDaoImpl,
  private val statement: RoomSQLiteQuery,
) : Callable<Address?> {
  public override fun call(): Address? {
    val _cursor: Cursor = query(dao.__db, statement, false)
    try {
      // Lookup is by name, not by position. A column that is missing from the result throws
      // instead of silently reading the wrong column.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "address_id")
      val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
      val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
      val _cursorIndexOfStreetNumber: Int = getColumnIndexOrThrow(_cursor, "street_number")
      val _cursorIndexOfStreetNumberSuffix: Int = getColumnIndexOrThrow(_cursor,
          "street_number_suffix")
      val _cursorIndexOfStreet: Int = getColumnIndexOrThrow(_cursor, "street")
      val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
      val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postal_code")
      val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "country_code")
      val _cursorIndexOfCountryName: Int = getColumnIndexOrThrow(_cursor, "country_name")
      val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
      val _cursorIndexOfCanonicalName: Int = getColumnIndexOrThrow(_cursor, "canonical_name")
      val _cursorIndexOfIsInIleDeFrance: Int = getColumnIndexOrThrow(_cursor,
          "is_in_ile_de_france")
      // Stays null when the query matched no row. Any extra rows are ignored because only
      // moveToFirst is used.
      val _result: Address?
      if (_cursor.moveToFirst()) {
        // The id and both coordinates are read without an isNull check, so these columns are
        // treated as always holding a value.
        val _tmpId: String
        _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpLatitude: Double
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
        // Each optional text column is checked with isNull first, so a stored NULL becomes null
        // rather than a value produced by getString.
        val _tmpStreetNumber: String?
        if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
          _tmpStreetNumber = null
        } else {
          _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber)
        }
        val _tmpStreetNumberSuffix: String?
        if (_cursor.isNull(_cursorIndexOfStreetNumberSuffix)) {
          _tmpStreetNumberSuffix = null
        } else {
          _tmpStreetNumberSuffix = _cursor.getString(_cursorIndexOfStreetNumberSuffix)
        }
        val _tmpStreet: String?
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _tmpStreet = null
        } else {
          _tmpStreet = _cursor.getString(_cursorIndexOfStreet)
        }
        val _tmpCity: String?
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity)
        }
        val _tmpPostalCode: String?
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostalCode = null
        } else {
          _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
        }
        val _tmpCountryCode: String?
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
        }
        val _tmpCountryName: String?
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName)
        }
        val _tmpPhone: String?
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
        }
        val _tmpCanonicalName: String?
        if (_cursor.isNull(_cursorIndexOfCanonicalName)) {
          _tmpCanonicalName = null
        } else {
          _tmpCanonicalName = _cursor.getString(_cursorIndexOfCanonicalName)
        }
        val _tmpIsInIleDeFrance: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfIsInIleDeFrance)) {
          _tmp = null
        } else {
          // The flag is read as an integer before it is turned into a Boolean.
          _tmp = _cursor.getInt(_cursorIndexOfIsInIleDeFrance)
        }
        // Any non-zero value maps to true, so stored 1 gives true, 0 gives false and NULL gives
        // null. This is the reverse of the 1/0/NULL encoding in AddressInsertionAdapter.bind.
        _tmpIsInIleDeFrance = _tmp?.let { it != 0 }
        // The arguments are positional and must follow the parameter order of Address's
        // constructor.
        _result = Address(_tmpId,_tmpLatitude,_tmpLongitude,_tmpStreetNumber,_tmpStreetNumberSuffix,_tmpStreet,_tmpCity,_tmpPostalCode,_tmpCountryCode,_tmpCountryName,_tmpPhone,_tmpCanonicalName,_tmpIsInIleDeFrance)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs on every path, including a normal return, no matching row and an exception. The
      // cursor is closed before the statement goes back to the pool.
      _cursor.close()
      statement.release()
    }
  }
}
