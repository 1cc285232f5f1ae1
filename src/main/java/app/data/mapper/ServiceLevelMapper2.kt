/*
 * Maps a service-level identifier string to an AccountOwner value through a fixed table of exact
 * string matches.
 */
package app.data.mapper

import app.model.AccountOwner

object ServiceLevelMapper2 {

    /**
     * Matching is exact and case-sensitive, and any unlisted id falls back to AccountOwner.G7, so
     * every input yields an owner and none raises an error.
     */
    fun toServiceLevel(serviceLevelId: String): AccountOwner {
        // For example, "G7CLUB" gives CLUB, while "g7club" or "G7 CLUB" match no branch and yield
        // G7, the same result as the plain "G7" id.
        return when (serviceLevelId) {
            "G7" -> AccountOwner.G7
            "G7ACCESS" -> AccountOwner.ACCESS
            "G7CLUB" -> AccountOwner.CLUB
            "G7CLUBPREMIUM" -> AccountOwner.PREMIUM
            "G7VELO" -> AccountOwner.VELO
            "G7ZEN" -> AccountOwner.ZEN
            "G7GREEN" -> AccountOwner.GREEN
            "G7FAMILLE" -> AccountOwner.FAMILLE
            "G7VIP" -> AccountOwner.VIP
            "G7VAN" -> AccountOwner.VAN
            "G7PROSVC" -> AccountOwner.PRO_SERVICE
            "G7PROPLUS" -> AccountOwner.PRO_SERVICE_PLUS
            "G7VANPRO" -> AccountOwner.VAN_PRO
            "G7VANVIP" -> AccountOwner.VAN_VIP
            "G7COFFREPLUS" -> AccountOwner.COFFRE_PLUS
            "G7GREENCLUB" -> AccountOwner.GREEN_CLUB
            "G7FAMILLEPLUS" -> AccountOwner.FAMILLE_PLUS
            "G7GREENPRO" -> AccountOwner.GREEN_PRO
            "G7BERLINEPLUS" -> AccountOwner.BERLINE_PLUS
            "G7VELOPLUS" -> AccountOwner.VELO_PLUS
            "G7CONNECT" -> AccountOwner.G7_CONNECT
            else -> AccountOwner.G7
        }
    }

}
