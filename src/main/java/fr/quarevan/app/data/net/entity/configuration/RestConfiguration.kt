package fr.quarevan.app.data.net.entity.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON reply of the BFF "configurations" call: the feature switches, the current terms of use,
 * the tip amounts and the accuracy under which a geolocation needs no confirmation.
 */
@JsonClass(generateAdapter = true)
data class RestConfiguration(
    val feature: Feature,
    val terms: Terms?,
    val tip: Tip?,
    val geolocationConfirmation: GeolocationConfirmation?,
) {
    @JsonClass(generateAdapter = true)
    data class Feature(
        val passengerNbFilter: PassengerNbFilter,
        val musicConfiguration: MusicConfiguration,
        val kioskConfiguration: KioskConfiguration,
        val waitingOption: WaitingOption,
        val eventsPoi: EventsPoi,
    ) {
        @JsonClass(generateAdapter = true)
        data class PassengerNbFilter(val isEnabled: Boolean)

        @JsonClass(generateAdapter = true)
        data class MusicConfiguration(val isEnabled: Boolean, val isNew: Boolean)

        @JsonClass(generateAdapter = true)
        data class KioskConfiguration(val isEnabled: Boolean, val isNew: Boolean)

        @JsonClass(generateAdapter = true)
        data class WaitingOption(val isEnabled: Boolean)

        @JsonClass(generateAdapter = true)
        data class EventsPoi(val isEnabled: Boolean)
    }

    /**
     * The terms' version and the file holding them (its hash and extension).
     */
    @JsonClass(generateAdapter = true)
    data class Terms(val version: String, val content: Content) {
        @JsonClass(generateAdapter = true)
        data class Content(val hash: String, val ext: String)
    }

    @JsonClass(generateAdapter = true)
    data class Tip(val maxTipAmount: Int, val defaultTipAmount: Int)

    @JsonClass(generateAdapter = true)
    data class GeolocationConfirmation(@Json(name = "accuracy") val accuracyInMeter: Int)
}
