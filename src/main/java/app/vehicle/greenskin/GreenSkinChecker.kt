/*
 * Decides green skin: the alwaysAllowed flag wins, the GP brand never qualifies, and otherwise
 * only GREEN or G7 account owners do.
 */
package app.vehicle.greenskin

import brand.AppBrand
import app.model.AccountOwner
import app.model.User

class GreenSkinChecker(
    private val appBrand: AppBrand,
    private val alwaysAllowed: Boolean
) {
    fun isGreenSkin(user: User?): Boolean = when {
        alwaysAllowed -> true
        appBrand == AppBrand.GP -> false
        else -> when (user?.accountOwner) {
            AccountOwner.GREEN, AccountOwner.G7 -> true
            else -> false
        }
    }
}
