package app.vehicle.greenskin

import fr.quarevan.app.R
import brand.AppBrand
import app.model.User
import app.model.booking.isGp

class GreenSkinTitles(
    private val appBrand: AppBrand,
    private val greenSkinChecker: GreenSkinChecker
) {
    /**
     * The first match wins: green skin beats corporate, premium and student, and the GP title is
     * used only with a non-null user.
     */
    fun getTitleRes(user: User?): Int = when {
        greenSkinChecker.isGreenSkin(user) -> R.string.booking_flow_title_green_skin
        user?.isCorporate() == true -> R.string.booking_flow_title_premium
        user?.isPremium() == true -> R.string.booking_flow_title_sapphire
        user?.isStudent() == true -> R.string.booking_flow_title_student
        user?.let { appBrand.isGp } == true -> R.string.booking_flow_title_greenpeace
        else -> R.string.booking_flow_title_default
    }
}

// The account kinds the title reads: a business subscriber is the corporate one; no account data
// marks a student yet, so none is.
private fun User.isCorporate(): Boolean = isBusiness()
private fun User.isStudent(): Boolean = false
