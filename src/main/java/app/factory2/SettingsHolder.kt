/*
 * Wraps a UserListUiMapper as its settings, and supplies the default builder that Factory.DEFAULT
 * holds.
 */
package app.factory2

import app.model.Booking

internal class SettingsHolder(userListUiMapper: UserListUiMapper, booking: Booking) {

    val settings: UserListUiMapper

    init {
        this.settings = userListUiMapper
    }

    class DefaultFactory : Factory {

        override fun create(userListUiMapper: UserListUiMapper, booking: Booking): SettingsHolder {
            return SettingsHolder(userListUiMapper, booking)
        }

        /**
         * Every DefaultFactory equals every other because it has no state, and hashCode uses the
         * class so that equal instances hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return other is DefaultFactory
        }

        override fun hashCode(): Int {
            return DefaultFactory::class.java.hashCode()
        }
    }
}
