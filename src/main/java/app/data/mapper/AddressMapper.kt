/*
 * Bundles an AddressSanitizer and a TwsBooleanMapper, with no behaviour of its own.
 */
package app.data.mapper

import app.address.AddressSanitizer
import app.tws.TwsBooleanMapper

internal class AddressMapper(
    val addressSanitizer: AddressSanitizer,
    val twsBooleanMapper: TwsBooleanMapper,
)
