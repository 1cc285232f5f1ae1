package fr.quarevan.app.ui.module.lookonmap

import android.os.Parcelable
import app.model.Coordinates
import kotlinx.parcelize.Parcelize

/**
 * What the look-on-map screen opens with (under "args"): where the pointer starts, whether a
 * drop-off is looked for (else a pick-up), whether POI markers may be chosen, whether a POI
 * pick-up asks for its meeting point, and whether the ride is for later.
 */
@Parcelize
data class LookOnMapNavArgs(
    val initialLocation: Coordinates,
    val isDropOff: Boolean,
    val isAllowedToChoosePoi: Boolean,
    val shouldAskForMeetingPoint: Boolean,
    val isLaterOrder: Boolean,
) : Parcelable
