/*
 * Both functions return a name from the first component whose types include the given type, or
 * null when none does.
 */
package app.data.mapper

import com.google.maps.model.AddressComponent
import com.google.maps.model.AddressComponentType

fun findLongName(components: Array<AddressComponent>, type: AddressComponentType): String? =
    components.find {
        type in it.types
    }?.longName

fun findShortName(components: Array<AddressComponent>, type: AddressComponentType): String? =
    components.find {
        type in it.types
    }?.shortName
