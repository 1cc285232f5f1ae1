/*
 * Defines the loyalty services model: a list of services plus the colour of their level, each
 * service holding texts, a type, optional action texts and Int image and icon values. Read-only
 * properties expose the same fields under other names.
 */
package app.loyalty.mapping

import android.content.res.Resources
import app.loyalty.home.AlertLevel
import fr.quarevan.app.ui.module.loyalty.home.LevelUiModel as LoyaltyHomeItem

internal class LoyaltyServicesUiMapper(
    val resources: Resources,
) {

    data class LoyaltyServices(
        val list: ArrayList<LoyaltyService>,
        val loyaltyProgramColor: AlertLevel,
    ) {
        /** The services, in the order they show. */
        val services: List<LoyaltyService> get() = list

        /** The colour of the level the services belong to. */
        val color: AlertLevel get() = loyaltyProgramColor

        data class LoyaltyService(
            val title: String,
            val description: String,
            val type: LoyaltyHomeItem.ServiceType,
            val action: String?,
            val actionContentDescription: String?,
            val image: Int,
            val icon: Int,
        ) {
            /**
             * These return the stored fields unchanged: subtitle is actionContentDescription, not
             * description, and badgeIcon is icon.
             */
            val actionLabel: String? get() = action
            val subtitle: String? get() = actionContentDescription
            val badgeIcon: Int get() = icon
        }
    }
}
