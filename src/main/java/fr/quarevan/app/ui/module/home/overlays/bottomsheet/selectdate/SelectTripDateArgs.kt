package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The card of the order (if any) and whether the ride starts at a station or an airport. */
@Parcelize
data class SelectTripDateArgs(
    val paymentCardId: String? = null,
    val isTrainStationOrAirportPoi: Boolean? = null,
    /** The date of the ride being changed (the booking edition's). */
    val selectedZonedDateTime: java.time.ZonedDateTime? = null,
) : Parcelable
