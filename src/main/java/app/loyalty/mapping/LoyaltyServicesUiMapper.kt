package app.loyalty.mapping

import android.content.res.Resources
import app.loyalty.home.AlertLevel
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeItem

internal class LoyaltyServicesUiMapper(
    private val resources: Resources,
) {

    /**
     * The list is a mutable ArrayList, so holders can add or remove services after construction.
     */
    data class LoyaltyServices(
        val list: ArrayList<LoyaltyService>,
        val loyaltyProgramColor: AlertLevel,
    ) {
        /**
         * action and actionContentDescription are nullable independently of each other; image and
         * icon are plain Int values.
         */
        data class LoyaltyService(
            val title: String,
            val description: String,
            val type: LoyaltyHomeItem.ServiceType,
            val action: String?,
            val actionContentDescription: String?,
            val image: Int,
            val icon: Int,
        )
    }
}
