/*
 * Applies the wrapped migration only when it reports one is needed, and otherwise returns the
 * preferences unchanged.
 */
package app.preferences

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

class WarningPopupFlow(private val repository: DataMigration<Preferences>) {
    suspend operator fun invoke(prefs: Preferences): Preferences =
        if (repository.shouldMigrate(prefs)) repository.migrate(prefs)
        else prefs
}
