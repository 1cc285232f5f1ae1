package vehicles

import app.model.Vehicle2
import app.vehicle.icons.VehicleIcons
import items.RecapListItem.RecapItem
import java.util.Locale

/** What the vehicle lists show of an offer: its price, icon, row colour and spoken label. */
class CommonVehiclesUiMapper {

    /** The offer's price ("12,50 €"), or null when prices are hidden, the vehicle is hidden or it has none. */
    fun priceTextFor(vehicle: Vehicle2, isPriceVisible: Boolean, shouldHideVehicle: Boolean): String? {
        if (!isPriceVisible || shouldHideVehicle) return null
        return (vehicle.realPrice ?: vehicle.peakPrice)?.let { String.format(Locale.FRANCE, "%.2f €", it) }
    }

    /** The offer's icon, by its vehicle type. */
    fun iconResFor(vehicle: Vehicle2, passengerCount: Int, hasScheduledCart: Boolean): Int =
        VehicleIcons.iconFor(vehicle.type)

    companion object {
        /** The row's colour: grey when it can't be chosen, dark when chosen, else white. */
        fun backgroundFor(isSelected: Boolean, enabled: Boolean): Int = when {
            !enabled -> android.R.color.darker_gray
            isSelected -> android.R.color.black
            else -> android.R.color.white
        }

        /** The row read as one text: label, plate, price and subtitle, the empty ones left out. */
        fun buildLabel(label: String, plate: String, price: String, subtitle: RecapItem.Subtitle): String =
            listOf(label, plate, price, (subtitle as? RecapItem.Subtitle.Text)?.text.orEmpty())
                .filter { it.isNotEmpty() }
                .joinToString(", ")
    }
}
