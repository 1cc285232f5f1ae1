/*
 * Orders autocomplete predictions by their distance in meters, nearest first, so a sorted list
 * puts the closest predictions at its head.
 */
package app.account

import com.google.android.libraries.places.api.model.AutocompletePrediction

class DistanceComparator : Comparator<AutocompletePrediction> {
    override fun compare(
        o1: AutocompletePrediction,
        o2: AutocompletePrediction
    ): Int {
        // A missing distance becomes Int.MAX_VALUE, so predictions without one sort after every
        // measured one: 300 against null compares 300 with Int.MAX_VALUE and yields a negative
        // result.
        val distance1 = o1.distanceMeters ?: Int.MAX_VALUE
        val distance2 = o2.distanceMeters ?: Int.MAX_VALUE
        return distance1.compareTo(distance2)
    }
}
