/*
 * Turns a fold success value into a domain model, with the cast chosen by kind: kind 0 maps
 * address details to an Address.
 */
package app.search

import location.Address
import suggestion.SuggestionItem
import app.routing.GetAddressDetailsUseCase

internal class ResultMapper(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val details = result as GetAddressDetailsUseCase.AddressDetails
                Address(details.name, details.location)
            }
            else -> {
                val item = result as SuggestionItem
                item.toModel()
            }
        }
    }
}
