package bff

import app.config.Configuration2
import units.Distance
import java.time.Duration

/**
 * The configuration as the BFF sends it, flat: one value per field, dates as API strings, the
 * radar period in seconds and the booking window and card margin in days. BffConfigMapper groups
 * it into Configuration2 sections.
 */
data class BffConfiguration(
    val connectBlacklistedCodAbonnes: List<String>,
    val rideFollowPosRefresh: Int,
    val rideFollowFirstStageUnassigned: Duration,
    val rideFollowSecondStageUnassigned: Duration,
    val radarRefreshDistance: Distance,
    val radarNbMax: Int,
    val radarGpsMax: Int,
    val radarDrvState: String,
    val radarRefreshPeriodSeconds: Long,
    val addressProximityRadius: Distance,
    val addressPoiEventDisplayRadius: Distance,
    val addressLabelHome: String,
    val addressLabelWork: String,
    val passengerNbFilterEnabled: Boolean,
    val musicEnabled: Boolean,
    val musicIsNew: Boolean,
    val kioskEnabled: Boolean,
    val kioskIsNew: Boolean,
    val waitingOptionEnabled: Boolean,
    val eventsPoiEnabled: Boolean,
    val bookingAdvanceMaxWindowDays: Long,
    val cardValidityMarginDays: Long,
    val tipMaxAmount: Int?,
    val tipDefaultAmount: Int?,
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
    val terms: Configuration2.Terms?,
    val geolocationConfirmation: Configuration2.GeolocationConfirmation,
)
