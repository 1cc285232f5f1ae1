/*
 * Records, for each user, the booking ids whose kiosk alert was dismissed. Each user's ids are
 * stored as a string set under a key that embeds the user's id. Adding an id reads the current
 * set, appends the id, and writes the whole set back.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.model.User
import datastore.DataStoreOps

class KioskAlertStore(
    val dataStore: DataStore<Preferences>,
) {
    /**
     * An empty set is passed as the fallback value. The set is then copied into a list.
     */
    suspend fun getDismissedBookings(user: User): List<String> {
        return DataStoreOps.readOrDefault(
            dataStore,
            key = stringSetPreferencesKey("KEY_KIOSK_ALERT_DISMISSED_FOR_BOOKING${user.id}"),
            default = setOf<String>()
        ).toList()
    }

    /**
     * Duplicates collapse when the list is turned back into a set. For example, adding "b1" to
     * ["b1"] still stores {"b1"}.
     */
    suspend fun addDismissedBooking(bookingId: String, user: User) {
        val list = getDismissedBookings(user) + bookingId

        return DataStoreOps.write(
            dataStore,
            key = stringSetPreferencesKey("KEY_KIOSK_ALERT_DISMISSED_FOR_BOOKING${user.id}"),
            value = list.toSet()
        )
    }

    companion object {
        private val kioskAlertDismissedKey = booleanPreferencesKey("KIOSK_ALERT_DISMISSED")
    }
}
