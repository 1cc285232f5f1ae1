package fr.quarevan.app.ui.module.home.overlays.preorder

import androidx.annotation.DrawableRes
import app.status.Status

object PreOrderContract {

    /**
     * The pre-order overlay's order: its passenger row, whether it may be confirmed and the
     * taxi-connect toggle be used (both follow the connect check, through dradadex.PreOrderStateCopier).
     */
    data class PreOrderState(
        val isPassengerSelectionVisible: Boolean,
        @DrawableRes val passengerIconResId: Int,
        val passengerCount: Int,
        val isConfirmEnabled: Boolean,
        val isBookingEnabled: Boolean,
        val status: Status,
    )
}
