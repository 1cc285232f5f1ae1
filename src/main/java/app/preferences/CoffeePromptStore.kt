/*
 * Holds a preferences DataStore together with one shared boolean key that records whether the
 * coffee prompt has been shown.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class CoffeePromptStore(
    val dataStore: DataStore<Preferences>,
) {
    companion object {
        val coffeePromptKey = booleanPreferencesKey("has_shown_coffee_prompt")
    }
}
