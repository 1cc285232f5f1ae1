/*
 * Lists the user actions the loyalty home screen sends to its view model through onEvent. Only
 * OnService carries data: the tapped service type.
 */
package fr.quarevan.app.ui.module.loyalty.home

import fr.quarevan.app.ui.module.loyalty.home.LevelUiModel as LoyaltyHomeUiModel

internal sealed class UiEvent {
    data object OnLoyaltyPointsInformation : UiEvent()

    data object OnPromoCode : UiEvent()

    data object OnAddEmail : UiEvent()

    data class OnService(val type: LoyaltyHomeUiModel.ServiceType) : UiEvent()

    data object OnLoyaltyServicesMoreInformation : UiEvent()

    data object Refresh : UiEvent()
}
