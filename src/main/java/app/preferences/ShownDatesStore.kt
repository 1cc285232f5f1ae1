/*
 * Stores, per prefix, when an alert without voucher or a voucher creation was last shown, as
 * "prefix - epochMillis" strings inside two string-set preferences. Record methods read the set,
 * replace the prefix's entry through addShownDate and write the set back. Get methods read the set
 * and parse the matching entry into a ZonedDateTime in the system zone. A missing key reads as an
 * empty set, so lookups then return null.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import datastore.DataStoreOps
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class ShownDatesStore(val dataStore: DataStore<Preferences>) {

    companion object {
        val alertWithoutVoucherDatesKey = stringSetPreferencesKey("LAST_SHOWN_ALERT_WITHOUT_VOUCHER_DATES_BY_USER")
        val voucherCreationDatesKey = stringSetPreferencesKey("LAST_SHOWN_VOUCHER_CREATION_DATES_BY_USER")
        val loyaltyWelcomeShownKey = booleanPreferencesKey("has_shown_loyalty_welcome")

        /**
         * Removes the prefix's old entry first, so a new time replaces the old one instead of
         * adding a second entry; prefix "u1" at epoch 1000 is stored as "u1 - 1000".
         */
        fun addShownDate(shownDates: Set<String>, prefix: String, time: ZonedDateTime): LinkedHashSet<String> {
            val currentSet = shownDates.toMutableSet()
            currentSet.removeAll(ShownDateMatcher(prefix))
            currentSet.add("$prefix - ${time.toInstant().toEpochMilli()}")
            return LinkedHashSet(currentSet)
        }

        /**
         * Returns null if no entry has this prefix or if the part after the separator is not a
         * number; only millis are stored, so results use the device's default zone.
         */
        fun findShownDate(prefix: String, shownDates: Set<String>): ZonedDateTime? {
            return shownDates.firstOrNull {
                it.split(" - ").getOrNull(0).equals(prefix)
            }?.split(" - ")
                ?.getOrNull(1)
                ?.toLongOrNull()
                ?.let { storedTime ->
                    Instant.ofEpochMilli(storedTime).atZone(ZoneId.systemDefault())
                }
        }
    }

    suspend fun getLastAlertWithoutVoucherDate(prefix: String): ZonedDateTime? {
        val shownDates = DataStoreOps.readOrDefault(dataStore, alertWithoutVoucherDatesKey, emptySet())
        return findShownDate(prefix, shownDates)
    }

    suspend fun getLastVoucherCreationDate(prefix: String): ZonedDateTime? {
        val shownDates = DataStoreOps.readOrDefault(dataStore, voucherCreationDatesKey, emptySet())
        return findShownDate(prefix, shownDates)
    }

    suspend fun recordAlertWithoutVoucherDate(prefix: String, timestamp: ZonedDateTime) {
        val currentDates = DataStoreOps.readOrDefault(dataStore, alertWithoutVoucherDatesKey, emptySet())
        val newDates = addShownDate(currentDates, prefix, timestamp)
        DataStoreOps.write(dataStore, alertWithoutVoucherDatesKey, newDates)
    }

    suspend fun recordVoucherCreationDate(prefix: String, timestamp: ZonedDateTime) {
        val currentDates = DataStoreOps.readOrDefault(dataStore, voucherCreationDatesKey, emptySet())
        val newDates = addShownDate(currentDates, prefix, timestamp)
        DataStoreOps.write(dataStore, voucherCreationDatesKey, newDates)
    }
}
