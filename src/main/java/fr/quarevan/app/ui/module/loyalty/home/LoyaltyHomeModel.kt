package fr.quarevan.app.ui.module.loyalty.home

import androidx.annotation.DrawableRes
import app.loyalty.home.AlertLevel
import sheet.HomeUiModel

/** What the loyalty home screen draws, built from a [LevelUiModel] by [from]. */
data class LoyaltyHomeModel(
    val level: AlertLevel,
    val name: String,
    val pointsCard: PointsCard,
    val services: List<PromoBadgeUiModel>,
) {
    data class PointsCard(
        val points: Int,
        val maxPoints: Int,
        val progress: Float,
        val description: String,
        val pointsExpiringSoon: String?,
        val actionLabel: String,
        val action: Action,
        val showAction: Boolean,
    ) {
        enum class Action { PROMO_CODE, ADD_EMAIL }
    }

    /** A service: its tab (title, badge) and its page (description, subtitle, action). */
    data class PromoBadgeUiModel(
        val title: String,
        val description: String,
        val subtitle: String?,
        val actionLabel: String?,
        val type: LevelUiModel.ServiceType,
        @DrawableRes val icon: Int,
        @DrawableRes val badgeIcon: Int,
    )

    /** A service's detail, shown in the bottom sheet. */
    data class ServiceDetail(override val title: String, override val description: String) : HomeUiModel

    companion object {
        fun from(model: LevelUiModel): LoyaltyHomeModel {
            val card = model.homeUiModel
            return LoyaltyHomeModel(
                level = model.levelColor,
                name = model.levelLetter,
                pointsCard = PointsCard(
                    points = card.currentPoints,
                    maxPoints = card.maxPoints,
                    progress = card.percentagePoints,
                    description = card.acceptanceDescription,
                    pointsExpiringSoon = card.pointsExpiringSoon,
                    actionLabel = card.addEmailTitle,
                    action = if (card.actionType == LevelUiModel.HomeUiModel.ActionType.PROMO_CODE) PointsCard.Action.PROMO_CODE else PointsCard.Action.ADD_EMAIL,
                    showAction = card.shouldShowAction,
                ),
                services = model.promoBadgeUiModelList.zip(model.serviceList) { service, badge ->
                    PromoBadgeUiModel(service.title, service.description, service.subtitle, service.actionLabel, service.type, service.icon, badge.icon)
                },
            )
        }
    }
}
