/*
 * Ordered list of recorded taxi coordinates, paired with a distance helper.
 */
package jalvilin

import geo.ClockImpl
import app.model.Coordinates

class TaxiLocationHistory(
    val distanceComputer: ClockImpl
) {
    val locations = ArrayList<Coordinates>()
    val items: ArrayList<Coordinates> get() = locations
}
