package mapaddress

import app.injection2.AddressTextResolver
import app.model.Destination

/**
 * The text the home map shows for an order address: its title and, for a POI, the meeting point.
 * Given an [AddressTextResolver], its display text and hint are the title and subtitle.
 */
class HomeMapAddressUiMapper(private val textResolver: AddressTextResolver? = null) {

    fun title(address: Destination): String = textResolver?.getDisplayText(address) ?: when (address) {
        is Destination.OnAddress -> address.address.label ?: address.address.line1 ?: address.address.toString()
        is Destination.OnUserAddress -> address.userAddress.label ?: address.address.toString()
        is Destination.OnPoi -> address.poi.labelToDisplay ?: address.poi.label ?: address.address.toString()
    }

    fun subtitle(address: Destination): String? =
        if (textResolver != null) textResolver.hintFor(address) else (address as? Destination.OnPoi)?.meetingPoint?.label
}
