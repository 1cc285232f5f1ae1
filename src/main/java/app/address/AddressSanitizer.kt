package app.address

import app.model.AddressDetails
import app.text.normalize

/**
 * Cleans address details before the app keeps them: every text part without surrounding blanks,
 * and blank parts dropped.
 */
class AddressSanitizer {

    fun sanitize(details: AddressDetails): AddressDetails = details.copy(
        line1 = details.line1.normalize(),
        line2 = details.line2.normalize(),
        city = details.city.normalize(),
        region = details.region.normalize(),
        postalCode = details.postalCode.normalize(),
        country = details.country.normalize(),
        district = details.district.normalize(),
        department = details.department.normalize(),
        buildingName = details.buildingName.normalize(),
        label = details.label.normalize(),
    )
}
