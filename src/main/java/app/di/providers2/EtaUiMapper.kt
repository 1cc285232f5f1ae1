package app.di.providers2

import app.model.Coordinates
import app.model.Poi
import geo.ClockImpl

/** Orders POIs by their distance from [position], nearest first. */
class EtaUiMapper(private val position: Coordinates) : Comparator<Poi> {
    private val distanceComputer = ClockImpl()

    override fun compare(a: Poi, b: Poi): Int =
        distanceComputer.distance(position, a.address.coordinates)
            .compareTo(distanceComputer.distance(position, b.address.coordinates))
}
