/*
 * Defines the events the home screen can raise: banner taps and dismissals, view display, a new
 * order-stage state, and whether home is the current destination.
 */
package fr.quarevan.app.ui.module.home

import homescreen.OrderStage as HomeUiState

sealed class HomeEvent {

  /**
   * Each object's toString returns its bare name.
   */
  data object OnLoyaltyBanner : HomeEvent() {
    override fun toString(): String = "OnLoyaltyBanner"
  }

  data object OnDismissCreditCardWarningBanner : HomeEvent() {
    override fun toString(): String = "OnDismissCreditCardWarningBanner"
  }

  data object ViewIsDisplayed : HomeEvent() {
    override fun toString(): String = "ViewIsDisplayed"
  }

  data class HomeStateUpdated(val homeUiState: HomeUiState) : HomeEvent()

  data class IsHomeCurrentDestination(val isHomeCurrentDestination: Boolean) : HomeEvent()
}
