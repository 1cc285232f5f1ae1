package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import androidx.annotation.DrawableRes

/**
 * Holds what the order launcher sheet shows: two address fields, two submit buttons and a loading
 * flag. Each address field has a hint, a label, a spoken description and an optional action icon.
 * Drawable fields hold Android resource ids, and a null icon or background id means none is set.
 */
data class DalroRaUiModel(
    val pickUpAddress: AddressFieldUiModel,
    val dropOffAddress: AddressFieldUiModel,
    val immediateButton: DalroRaSubmitButtonUiModel,
    val laterButton: DalroRaSubmitButtonUiModel,
    val isLoading: Boolean
) {
    data class AddressFieldUiModel(
        val hint: String?,
        val label: String?,
        val contentDescription: String,
        @DrawableRes val actionIconRes: Int?,
        val isActionVisible: Boolean
    )

    data class DalroRaSubmitButtonUiModel(
        val text: String,
        val contentDescription: String?,
        @DrawableRes val iconRes: Int,
        @DrawableRes val backgroundRes: Int?,
        val isSecondary: Boolean,
        val isEnabled: Boolean
    )

    /** A ride ready for its trip summary: where it starts and how long it is estimated to last. */
    data class TripReady(
        val originAddress: app.args.SummaryArgs.Address?,
        val estimation: java.time.Duration?,
    )
}
