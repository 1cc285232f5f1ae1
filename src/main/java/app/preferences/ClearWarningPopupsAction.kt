/*
 * Removes every preference whose key name starts with the warning pop-up prefix from a mutable
 * snapshot.
 */
package app.preferences

class ClearWarningPopupsAction(private val snapshot: androidx.datastore.preferences.core.MutablePreferences) {
    suspend operator fun invoke() {
        snapshot.asMap().keys
            .filter { it.name.startsWith("WARNING_POP_UP_") }
            .forEach { snapshot.remove(it) }
    }
}
