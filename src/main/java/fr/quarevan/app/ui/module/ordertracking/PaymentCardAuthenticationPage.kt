package fr.quarevan.app.ui.module.ordertracking

import app.model.Coordinates

/** The tracking map's updates, under the name R8 merged them into: the taxi's newest position. */
sealed class PaymentCardAuthenticationPage {
    data class LocationUpdate(val coordinates: Coordinates) : PaymentCardAuthenticationPage()
}
