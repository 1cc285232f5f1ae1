package app.ui.recap

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** The rows of a vehicle list with each vehicle's ETA ([ride.eta.EtaViewModel]). */
object RecapAdapter {
    /** One vehicle's row. */
    data class RecapItem(
        val id: String,
        val operatorCode: String?,
        val category: String?,
        @DrawableRes val iconRes: Int,
        val vehicleId: String,
        @ColorRes val backgroundColor: Int,
        val serviceName: String,
        @AttrRes val textAttr: Int,
        val tag: Tag,
        val description: String?,
        val isSelected: Boolean,
        val isAvailable: Boolean,
        val isHighlighted: Boolean,
        val isClickable: Boolean,
        val highlightFirst: Boolean,
        val contentDescription: String,
    ) {
        /** The label beside the vehicle: a text ("indisponible") or none. */
        sealed class Tag {
            data class Text(val text: String) : Tag()
            data object None : Tag()
        }
    }
}
