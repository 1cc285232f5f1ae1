package fr.quarevan.app.ui.module.loyalty.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.loyalty.home.ActionLoyaltyHomeToLoyaltyPromoCode
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesArgs

/** The moves out of the loyalty home in the navigation graph. */
object LoyaltyHomeFragmentDirections {
    fun actionLoyaltyHomeToLoyaltyWelcome(): NavDirections = ActionOnlyNavDirections(R.id.action_loyaltyHome_to_loyaltyWelcome)

    fun actionLoyaltyHomeToLoyaltyServicesMoreInformation(): NavDirections = ActionOnlyNavDirections(R.id.action_loyaltyHome_to_loyaltyServicesInfo)

    fun actionLoyaltyHomeToLoyaltyPromoCode(args: LoyaltyPromoCodesArgs): NavDirections = ActionLoyaltyHomeToLoyaltyPromoCode(args)

    fun actionLoyaltyHomeToLoyaltyStatuses(): NavDirections = ActionOnlyNavDirections(R.id.action_loyaltyHome_to_loyaltyStatuses)

    fun actionLoyaltyHomeToEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_loyaltyHome_to_editProfile)
}
