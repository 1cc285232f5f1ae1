/*
 * Three callbacks picked by kind. Kind 0 passes source as a string into a b_2. Kind 1 gets a
 * ProvidedViewModel from a ViewModelComponent's provider. Any other kind keeps the order tracking
 * map marker in line with the latest MarkerInfo.
 */
package dalritro

import di.ProvidedViewModel
import di.ViewModelComponent
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState
import A7.b_2

class MapLocationUpdater(
    private val source: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = p1 as b_2
                builder.a.f = source as String?
                builder.f(2132017998, null)
                return Unit
            }

            1 -> {
                return (source as ViewModelComponent).viewModelProvider.get() as ProvidedViewModel
            }

            else -> {
                val result = p1 as OrderTrackingUiState.MarkerInfo?
                val source = source as OrderTrackingFragment
                // A null MarkerInfo removes the marker and drops the reference, so a later update
                // does not remove it again.
                if (result == null) {
                    val mapController = source.mapController
                    mapController.marker?.remove()
                    mapController.marker = null
                } else {
                    val mapController = source.mapController
                    val location = result.location
                    // The old marker is removed before a new one is added, so this path leaves at
                    // most one marker on the map.
                    mapController.marker?.remove()
                    val markerOptions = mapController.createMarkerOptions(location)
                    markerOptions.j = result.detail
                    // The returned marker is stored so the next update can remove it.
                    mapController.marker = mapController.googleMap.a(markerOptions)
                }
                return Unit
            }
        }
    }
}
