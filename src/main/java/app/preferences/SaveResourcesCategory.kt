/*
 * Edit action for DataStore that stores the category under the resources category key, or removes
 * that key when the category is null so readers see null.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SaveResourcesCategory(private val keys: ResourcesKeys, private val category: String?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val key = stringPreferencesKey("resources_last_known_category")
        if (category == null)
            prefs.remove(key)
        else
            prefs[key] = category
    }
}
