package vehiclepicker

import android.os.Parcelable
import app.model.Coordinates
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/** The vehicle picker's arguments, from the booking edition; [VehiclePickerDialog] reads them under "ARGS". */
@Parcelize
data class VehiclePickerArgs(
    val vehicleIds: List<String>,
    val selectedVehicleId: String,
    val hasDropOff: Boolean,
    val isDuringPeakHour: Boolean,
    val isIndividual: Boolean,
    val isIndividualPayer: Boolean,
    val pickUpCoordinates: Coordinates?,
    val pickUpDate: ZonedDateTime?,
) : Parcelable
