package mapaddress

import app.model.Destination

/** The text the home map shows for an order address: its title and, for a POI, the meeting point. */
class HomeMapAddressUiMapper {

    fun title(address: Destination): String = when (address) {
        is Destination.OnAddress -> address.address.label ?: address.address.line1 ?: address.address.toString()
        is Destination.OnUserAddress -> address.userAddress.label ?: address.address.toString()
        is Destination.OnPoi -> address.poi.labelToDisplay ?: address.poi.label ?: address.address.toString()
    }

    fun subtitle(address: Destination): String? = (address as? Destination.OnPoi)?.meetingPoint?.label
}
