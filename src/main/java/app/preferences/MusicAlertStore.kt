/*
 * Adds booking ids to a per-user string set in a preferences DataStore, recording which bookings
 * the music alert was dismissed for.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import datastore.DataStoreOps
import app.model.User

class MusicAlertStore(private val dataStore: DataStore<Preferences>) {

    companion object {
        val musicAlertDismissedForever = booleanPreferencesKey("MUSIC_ALERT_DISMISSED_FOREVER")
    }

    suspend fun dismissForBooking(bookingId: String, kto: User) {
        // The key name embeds kto.id, so each user keeps a separate set.
        val key = stringSetPreferencesKey("MUSIC_ALERT_DISMISSED_FOR_BOOKING_${kto.id}")
        val current = DataStoreOps.readOrDefault(dataStore, key, emptySet())
        // Adding an id that is already present leaves the set unchanged.
        val newSet = (current + bookingId).toSet()
        DataStoreOps.write(dataStore, key, newSet)
    }
}
