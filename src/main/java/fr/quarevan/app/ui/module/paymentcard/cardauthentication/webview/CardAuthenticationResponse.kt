package fr.quarevan.app.ui.module.paymentcard.cardauthentication.webview

import org.json.JSONObject

/** What the 3-D Secure page hands to the app once the card is authenticated or refused. */
sealed class CardAuthenticationResponse {

    data class Success(
        val bookingId: String,
        val clientReference: String,
        val taxiPakId: String,
        val delay: Int?,
        val vehicle: Vehicle?,
    ) : CardAuthenticationResponse() {
        data class Vehicle(val taxiCode: String, val brand: String?, val color: String?)
    }

    data class Failure(val errorId: String, val message: String) : CardAuthenticationResponse()

    companion object {
        /** A message with an errorId is a failure; any other is the booking placed. */
        fun parse(message: String): CardAuthenticationResponse {
            val json = JSONObject(message)
            if (json.has("errorId")) {
                return Failure(json.getString("errorId"), json.optString("message"))
            }
            val vehicle = json.optJSONObject("vehicleAttributes")?.let {
                Success.Vehicle(it.getString("taxiCode"), it.optString("brand", null), it.optString("color", null))
            }
            return Success(
                bookingId = json.getString("bookingId"),
                clientReference = json.getString("clientReference"),
                taxiPakId = json.getString("taxiPakId"),
                delay = if (json.has("delay") && !json.isNull("delay")) json.getInt("delay") else null,
                vehicle = vehicle,
            )
        }
    }
}
