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

internal class UserAddressMapper(
    private val serializer: Serializer,
    private val addressSanitizer: AddressSanitizer,
    private val addressTagKeyMapper: FlagSupplier,
    private val twsBooleanMapper: TwsBooleanMapper
) {

    fun mapAddress(restAddress: RestUserAddress): UserAddress {
        // Required fields
        val id = restAddress.id
        // A missing position throws IllegalArgumentException; every other field may be null.
        val pos = requireNotNull(restAddress.pos)

        // An unparseable favourite flag counts as not favourite, so one bad flag does not fail the
        // whole address.
        val isFavorite = try {
            twsBooleanMapper.fromJson(restAddress.idf)
        } catch (err: ApiFailure) {
            false
        }
        val coordinates = Coordinates(pos.latitude, pos.longitude)
        val addressDetails = AddressDetails(
            coordinates = coordinates,
            strNum = restAddress.strNum.normalize(),
            strSuffix = restAddress.strSuffix.normalize(),
            strName = restAddress.strName.normalize(),
            city = restAddress.city.normalize(),
            zipCode = restAddress.zipCode.normalize(),
            countryCode = restAddress.country?.countryCode.normalize(),
            countryName = restAddress.country?.value.normalize(),
            phone = restAddress.addrPhone.normalize(),
            description = restAddress.disp.normalize(),
            isFavorite = isFavorite,
            id = id
        )

        // Sanitizing runs on the details after every text field has been normalized.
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
            tagKey = restAddress.addressTag?.key
        )
    }
}
