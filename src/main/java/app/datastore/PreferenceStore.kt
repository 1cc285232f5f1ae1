package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** A DataStore of preferences and the name of the switch that its reader follows in it. */
interface PreferenceStore {
    val dataStore: DataStore<Preferences>

    /** The name of the boolean preference read from [dataStore]. */
    val key: String
}
