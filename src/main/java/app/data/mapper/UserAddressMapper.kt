/*
 * Turns one RestUserAddress into a UserAddress. It requires a position, reads the favorite flag
 * through the boolean mapper and builds AddressDetails from normalized text fields. The sanitizer
 * then processes those details before they are wrapped with the id, type and key.
 */
package app.data.mapper

import app.address.AddressSanitizer
import app.error.ApiFailure
import app.model.AddressDetails
import app.model.Coordinates
import app.model.UserAddress
import app.model.UserAddress.UserAddressType
import app.text.normalize
import app.tws.TwsBooleanMapper
import fr.quarevan.app.data.net.entity.address.RestUserAddress
import org.simpleframework.xml.Serializer

class UserAddressMapper(
    val serializer: Serializer,
    private val addressSanitizer: AddressSanitizer,
    private val twsBooleanMapper: TwsBooleanMapper
) {

    fun mapAddress(restAddress: RestUserAddress): UserAddress {
        // Required fields
        val id = restAddress.id
        // A missing position throws IllegalArgumentException, so no address is built without
        // coordinates.
        val pos = requireNotNull(restAddress.pos)

        // An ApiFailure while parsing the flag marks the address as not favorite instead of
        // failing the mapping.
        val isFavorite = try {
            twsBooleanMapper.fromJson(restAddress.idf)
        } catch (err: ApiFailure) {
            false
        }
        val coordinates = Coordinates(pos.latitude, pos.longitude)
        // line1 joins number, suffix and street name with single spaces, dropping any part whose
        // normalized value is null; "12", null, "Rue X" gives "12 Rue X".
        val addressDetails = AddressDetails(
            coordinates = coordinates,
            line1 = listOfNotNull(
                restAddress.strNum.normalize(),
                restAddress.strSuffix.normalize(),
                restAddress.strName.normalize(),
            ).joinToString(" "),
            city = restAddress.city.normalize(),
            postalCode = restAddress.zipCode.normalize(),
            country = restAddress.country?.value.normalize(),
            label = restAddress.disp.normalize(),
            isFavorite = isFavorite,
        )

        // Type "A" gives ACCOUNT and "H" gives HISTORY; any other value, null included, gives
        // PERSONAL. A null key falls back to the id.
        return UserAddress(
            id = id,
            details = addressSanitizer.sanitize(addressDetails),
            type = when (restAddress.type) {
                "A" -> UserAddressType.ACCOUNT
                "H" -> UserAddressType.HISTORY
                else -> UserAddressType.PERSONAL
            },
            key = restAddress.key ?: restAddress.id,
            label = restAddress.label,
            comment = restAddress.comment,
            tagKey = restAddress.addressTag?.tagKey
        )
    }
}
