/*
 * Models the four states the loyalty home screen renders. Only LoyaltyLevel carries data: a level
 * UI model.
 */
package fr.quarevan.app.ui.module.loyalty.home

import fr.quarevan.app.ui.module.loyalty.home.LevelUiModel as LoyaltyHomeUiModel

internal sealed class UiState {
    data class LoyaltyLevel(val uiModel: LoyaltyHomeUiModel) : UiState()

    data object NoLoyaltyLevel : UiState()

    data object Loading : UiState()

    data object Error : UiState()
}
