package fr.quarevan.app.ui.module.streetnumber

import streetnumber.StreetNumberRequest
import java.io.Serializable

/** The street-number dialog's subject: the address whose number the user gives. */
data class StreetNumberUiModel(val request: StreetNumberRequest.ForAddress) : Serializable {
    val streetName: String get() = request.address.line1 ?: request.address.label ?: ""
}
