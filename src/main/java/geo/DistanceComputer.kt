package geo

import app.model.Coordinates

/**
 * Computes the distance in metres between two points.
 */
interface DistanceComputer {
    fun distance(from: Coordinates, to: Coordinates): Float
}
