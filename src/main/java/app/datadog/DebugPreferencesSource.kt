package app.datadog

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The debug settings, as the debug data store's preferences flow gives them. */
class DebugPreferencesSource(val preferences: Flow<Preferences>)
