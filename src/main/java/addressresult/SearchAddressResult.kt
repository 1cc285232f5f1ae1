package addressresult

import fr.quarevan.app.ui.module.searchaddress.AddressSelectionResult

/** What the address search hands back to home: the address picked, or nothing. */
sealed class SearchAddressResult {
    data class Selected(val value: AddressSelectionResult) : SearchAddressResult()

    data class Dismissed(val value: Unit) : SearchAddressResult()
}
