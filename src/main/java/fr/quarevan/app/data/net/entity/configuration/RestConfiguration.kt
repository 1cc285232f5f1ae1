package fr.quarevan.app.data.net.entity.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON reply of the BFF "configurations" call: the feature switches, the current terms of use,
 * the tip amounts and the accuracy under which a geolocation needs no confirmation (nested), and
 * the other values flat: ride-follow stages and radar period in seconds, booking window and card
 * margin in days, distances in metres, dates as API strings.
 */
@JsonClass(generateAdapter = true)
data class RestConfiguration(
    val feature: Feature,
    val terms: Terms?,
    val tip: Tip?,
    val geolocationConfirmation: GeolocationConfirmation,
    val connectBlacklistedCodAbonnes: List<String>,
    val rideFollowPosRefresh: Int,
    val rideFollowFirstStageUnassigned: Long,
    val rideFollowSecondStageUnassigned: Long,
    val radarRefreshPeriodSeconds: Long,
    val radarRefreshDistance: Float,
    val radarNbMax: Int,
    val radarGpsMax: Int,
    val radarDrvState: String,
    val addressProximityRadius: Float,
    val addressPoiEventDisplayRadius: Float,
    val addressLabelHome: String,
    val addressLabelWork: String,
    val bookingAdvanceMaxWindowDays: Long,
    val cardValidityMarginDays: Long,
    val maintenanceText: String,
    val maintenanceTextCall: String,
    val maintenanceStartingDate: String,
    val maintenanceEndDate: String,
    val overloadText: String,
    val overloadTextCall: String,
    val overloadStartingDate: String,
    val overloadEndDate: String,
    val lastUpdateResourcesTz: String,
    val lastUpdateTutorialsTz: String,
    val lastUpdateWalkingGuidesTz: String,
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
