package theme

import androidx.annotation.StyleRes
import app.model.AccountOwner
import app.model.User
import fr.quarevan.app.R

/**
 * The activity theme of a signed-in user: the brand variant of the service level the account is
 * attached to (club, club premium, green, service), the general-public variant otherwise.
 */
class ThemeUiMapper {

    @StyleRes
    fun map(user: User): Int = when (user.accountOwner) {
        AccountOwner.CLUB, AccountOwner.GREEN_CLUB -> R.style.AppTheme_Club
        AccountOwner.PREMIUM -> R.style.AppTheme_ClubPremium
        AccountOwner.GREEN, AccountOwner.GREEN_PRO -> R.style.AppTheme_Green
        AccountOwner.PRO_SERVICE, AccountOwner.PRO_SERVICE_PLUS -> R.style.AppTheme_Service
        else -> R.style.AppTheme_Gp
    }
}
