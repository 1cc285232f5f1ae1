/*
 * Parcelable launch arguments from which the comparison sheet builds its view model.
 */
package app.vehicle.comparison

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleComparisonArgs(
    val selectedVehicleServiceLevelId: String?,
    val showG7Zen: Boolean
) : Parcelable
