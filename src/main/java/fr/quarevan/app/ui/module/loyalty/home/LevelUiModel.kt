package fr.quarevan.app.ui.module.loyalty.home

import androidx.annotation.DrawableRes
import app.loyalty.home.AlertLevel

/**
 * The loyalty home of an account with a level: the level's name, its points card, the services
 * the level offers (one card each) and their badges, in [levelColor].
 */
data class LevelUiModel(
    val levelLetter: String,
    val homeUiModel: HomeUiModel,
    val promoBadgeUiModelList: List<ServiceUiModel>,
    val serviceList: List<ServiceBadgeUiModel>,
    val levelColor: AlertLevel,
) {
    /** The points card: points against the threshold, the last update, the points about to expire and its action. */
    data class HomeUiModel(
        val currentPoints: Int,
        val lastUpdate: String,
        val maxPoints: Int,
        val percentagePoints: Float,
        val pointsExpiringSoon: String?,
        val levelColor: AlertLevel,
        val addEmailTitle: String,
        val actionType: ActionType,
        val shouldShowAction: Boolean,
        val acceptanceDescription: String,
    ) {
        enum class ActionType { ADD_EMAIL, PROMO_CODE }
    }

    /** The services of the loyalty programme. */
    enum class ServiceType {
        PARTNER_BENEFITS,
        CUSTOMER_SERVICE,
        LOST_PROPERTY,
        PRIVATE_EVENTS,
        MUSEUM_PASS,
        FREE_MEMBERSHIP,
        ONBOARD_CUSTOMIZATION,
        PRIORITY_UPGRADE,
    }

    /** A service's card; [actionLabel] is null for a service with no action. */
    data class ServiceUiModel(
        val title: String,
        val description: String,
        val actionLabel: String?,
        val subtitle: String?,
        val type: ServiceType,
        @DrawableRes val icon: Int,
        val color: AlertLevel,
    )

    /** A service's badge, its tab. */
    data class ServiceBadgeUiModel(
        val title: String,
        @DrawableRes val icon: Int,
        val color: AlertLevel,
    )
}
