/*
 * Declares how a SettingsHolder is built from a mapper and a booking, and exposes one shared
 * default builder.
 */
package app.factory2

import app.model.Booking

internal interface Factory {

    fun create(userListUiMapper: UserListUiMapper, booking: Booking): SettingsHolder

    companion object {

        @JvmField
        val DEFAULT = SettingsHolder.DefaultFactory()
    }
}
