package ride.eta

import android.content.Context
import app.model.User
import app.model.Vehicle2
import app.ui.recap.RecapAdapter.RecapItem
import vehicles.CommonVehiclesUiMapper

/** What the ETA list shows of each vehicle. */
class EtaUiMapper(val context: Context) {
    val vehicleFormatter = VehicleFormatter(CommonVehiclesUiMapper())

    class VehicleFormatter(private val common: CommonVehiclesUiMapper) {
        /** The vehicle's icon, by its type. */
        fun getIconRes(vehicle: Vehicle2, user: User?, showG7Zen: Boolean): Int = common.iconResFor(vehicle, 1, false)

        /** The vehicle's description, else the service type and the options asked for. */
        fun getDescription(vehicle: Vehicle2, serviceType: String?, options: List<String>): String? =
            vehicle.description ?: listOfNotNull(serviceType, options.takeIf { it.isNotEmpty() }?.joinToString(", "))
                .joinToString(" · ").takeIf { it.isNotEmpty() }

        fun getBackgroundColor(isSelected: Boolean, isAvailable: Boolean): Int =
            CommonVehiclesUiMapper.backgroundFor(isSelected, isAvailable)

        /** The row read as one text: the vehicle, its service, its description and its tag. */
        fun getContentDescription(vehicleId: String, serviceName: String, description: String, tag: RecapItem.Tag): String =
            listOf(serviceName, description, (tag as? RecapItem.Tag.Text)?.text.orEmpty()).filter { it.isNotEmpty() }
                .ifEmpty { listOf(vehicleId) }.joinToString(", ")
    }
}
