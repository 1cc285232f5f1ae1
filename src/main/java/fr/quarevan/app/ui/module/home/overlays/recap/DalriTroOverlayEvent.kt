package fr.quarevan.app.ui.module.home.overlays.recap

import Sj.Pixels
import app.resources.KioskDetailsResponse

/**
 * Every input the fragment passes to the view model through onAction.
 */
sealed class DalriTroOverlayEvent {
    sealed class LifecycleEvent : DalriTroOverlayEvent() {

        /**
         * Sent on every resume, not only the first.
         */
        data object OnResume : LifecycleEvent()
    }

    /**
     * Dispatched when the user navigates back.
     */
    data object Back : DalriTroOverlayEvent()

    /**
     * Dispatched when the order date banner is clicked.
     */
    data object OnOrderDate : DalriTroOverlayEvent()

    /**
     * Dispatched when the height of the order date banner is known or changes.
     */
    data class OnOrderDateBannerHeightChanged(val height: Pixels) : DalriTroOverlayEvent()

    /**
     * Dispatched when the [DalriTroOverlayFragment] is stopped.
     */
    data object OnDalriTroOverlayBecomeInvisible : DalriTroOverlayEvent()

    /**
     * Dispatched when the service level warning popup is acknowledged.
     */
    data class OnWarningPopupAcknowledged(
        val neverAskAgain: Boolean,
        val warningPopup: KioskDetailsResponse.WarningPopup,
        val serviceLevelId: String
    ) : DalriTroOverlayEvent()
}
