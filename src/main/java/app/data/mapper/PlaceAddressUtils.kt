/*
 * Adds a lookup extension on Places AddressComponents that returns the first component whose types
 * contain the given type, or null if none does.
 */
package app.data.mapper

import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents

internal object PlaceAddressUtils {
    object AddressComponentFinder {
        fun AddressComponents.findByType(
            type: String?,
        ): AddressComponent? =
            asList()
                .find { it.types.contains(type) }
    }
}
