/*
 * Accepts an address and does nothing, for callers that require a handler.
 */
package app.alrivio

import app.address2.AddressUiModel

class NoOpAddressHandler : (AddressUiModel) -> Unit {
    override fun invoke(address: AddressUiModel) {
    }
}
