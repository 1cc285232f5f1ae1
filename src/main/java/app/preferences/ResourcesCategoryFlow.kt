/*
 * Exposes the stored resources category as a flow that passes each upstream preferences snapshot
 * through CategoryCollector; every collect starts a fresh upstream collection.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.category2.CategoryTag as CategoryTagFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the last known resources category of each preferences value, or null if none is stored.
class ResourcesCategoryFlow(private val upstream: Flow<Preferences>, private val resourcesKeys: ResourcesKeys) : Flow<CategoryTagFormatter?> {
    override suspend fun collect(collector: FlowCollector<CategoryTagFormatter?>) = upstream.collect(CategoryCollector(collector, resourcesKeys))

    internal class CategoryCollector(private val downstream: FlowCollector<CategoryTagFormatter?>, private val resourcesKeys: ResourcesKeys) : FlowCollector<Preferences> {
        // Reads the key that SaveResourcesCategory writes. A missing key emits null rather than
        // being skipped, so a cleared category still reaches collectors.
        override suspend fun emit(value: Preferences) = downstream.emit(value[stringPreferencesKey("resources_last_known_category")]?.let { CategoryTagFormatter(it) })
    }
}
