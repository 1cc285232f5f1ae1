package fr.quarevan.app.ui.module.booking.edit

import pricedetails.PriceDetailsArgs

/** The booking edition screen's effects (the form itself is the first commit's BrilaNoContent). */
object BrilaNoScreen {

    /** What the view model asks the screen to do. */
    sealed class Effect {
        data object Close : Effect()
        data class OpenPriceDetails(val args: PriceDetailsArgs.Content.Estimated) : Effect()
        data class OpenReferent(val email: String, val subject: String, val body: String) : Effect()
    }
}
