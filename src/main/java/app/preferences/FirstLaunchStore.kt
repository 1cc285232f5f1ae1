/*
 * Holds a preferences DataStore together with one shared boolean key that marks whether the first
 * launch has happened.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class FirstLaunchStore(
    val dataStore: DataStore<Preferences>,
) {
    companion object {
        val firstLaunchKey = booleanPreferencesKey("first_launch_g7connect")
    }
}
