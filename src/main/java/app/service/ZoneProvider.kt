/*
 * Gives a list of Country values and a default Country, both non-null and without suspending.
 */
package app.service

import app.model.Country

interface ZoneProvider {
    fun zoneList(): List<Country>
    fun defaultZone(): Country

}
