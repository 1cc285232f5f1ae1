package store

/**
 * A component's state: one value per [StateKey]; a later put under the same key replaces the
 * earlier value.
 */
class StateStore : ContentModel {
    private val entries = LinkedHashMap<StateKey, Any?>()

    fun put(key: StateKey, value: Any?) {
        entries[key] = value
    }

    operator fun get(key: StateKey): Any? = entries[key]
}
