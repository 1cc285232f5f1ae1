package mapping

import app.model.AddressType
import usecase.FavoriteUpdate

/** The type of a saved address as the saved-address form reads it. */
object AddressMapper {

    /** Home and work are named by the app; any other saved address is a favourite. */
    fun mapToAddressType(addressForm: FavoriteUpdate.AddressForm): AddressType = when {
        addressForm.isHome -> AddressType.HOME
        addressForm.isWork -> AddressType.WORK
        else -> AddressType.FAVORITE
    }
}
