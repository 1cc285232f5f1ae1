/*
 * Collects booking counts for the home view model: each count becomes a BadgeState, which is
 * stored on the view model and in its saved state under "badge_state" before the UI state is
 * rebuilt.
 */
package fr.quarevan.app.ui.module.home

import app.booking2.BookingCounter
import kotlinx.coroutines.flow.FlowCollector

internal class BadgeStateCollector(
    private val homeViewModel: HomeViewModel,
) : FlowCollector<BookingCounter.Count> {
    override suspend fun emit(value: BookingCounter.Count) {
        val state = HomeViewModel.BadgeState(
            upcomingBookingCount = value.upcomingBookingCount,
            ratableBookingCount = value.ratableBookingCount,
        )
        homeViewModel.badgeState = state
        homeViewModel.savedStateHandle["badge_state"] = state
        // The rebuild reads the badgeState just assigned, plus whatever user, tutorial and card
        // state the view model holds at that moment.
        homeViewModel.uiState.value = homeViewModel.uiMapper.buildUiState(
            user = homeViewModel.upcomingBookings,
            badgeState = homeViewModel.badgeState,
            tutorialVisibility = homeViewModel.tutorialVisibility,
            creditCardState = homeViewModel.creditCardState,
        )
    }
}
