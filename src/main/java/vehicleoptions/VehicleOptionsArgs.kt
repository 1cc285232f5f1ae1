package vehicleoptions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The vehicle option sheet's arguments (under "ARGS"): the vehicle offer and the option chosen now, if any. */
@Parcelize
data class VehicleOptionsArgs(
    val vehicleId: String,
    val selectedOptionCode: String?,
) : Parcelable

/** The message of the error thrown when the sheet has no arguments. */
class VehicleOptionsArgsDefault : () -> Any {
    override fun invoke(): Any = "VehicleOptionsDialog needs its VehicleOptionsArgs under ARGS"
}
