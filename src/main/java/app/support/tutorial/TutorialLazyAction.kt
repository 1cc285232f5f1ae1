/*
 * Runs one action on target, chosen by kind. 0 presses back on the fragment's activity, 1 tests a
 * settings item, and anything else builds a PeakDaoImpl. Target must match the cast for its kind,
 * or a ClassCastException is thrown.
 */
package app.support.tutorial

import app.address.PeakDaoImpl
import fr.quarevan.app.data.db.room.G7RoomDatabase_Impl
import fr.quarevan.app.ui.module.support.tutorial.SupportTutorialFragment
import settings.SettingsItem

class TutorialLazyAction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Returns Unit.
            0 -> (target as SupportTutorialFragment).requireActivity().onBackPressed()

            // True if REQUIRED_VALUE is among the settings values. The repository is only queried
            // when it is not.
            1 -> (target as SettingsItem).let { item -> SettingsItem.REQUIRED_VALUE in item.settings.values || item.repository().isEnabled() }

            else -> PeakDaoImpl(target as G7RoomDatabase_Impl)
        }
    }
}
