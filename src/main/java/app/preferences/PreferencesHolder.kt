/*
 * Wraps a single preferences DataStore so it can be passed around.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class PreferencesHolder(
    val dataStore: DataStore<Preferences>,
)
