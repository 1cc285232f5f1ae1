/*
 * Recomputes tutorial visibility and then rebuilds the UI state, but only when a user is already
 * loaded.
 */
package fr.quarevan.app.ui.module.home

import loyalty.HasSeenAnimationUseCase.HasSeenAnimationRequest

internal suspend fun HomeViewModel.loadState(forceRefresh: Boolean, emitLoyalty: Boolean) {
    // When forceRefresh is false, the tutorial is hidden. When it is true, the tutorial is shown,
    // animating only if emitLoyalty is set and the animation is unseen. For example, forceRefresh
    // true, emitLoyalty false and an unseen animation give Visible(false), yet the animation is
    // still recorded as seen.
    tutorialVisibility = when (forceRefresh.not()) {
        true -> HomeViewModel.VisibilityState.Hidden
        else -> {
            val firstTime = checkLoyaltyAnimation().not()
            val needToAnimate = emitLoyalty && firstTime
            if (firstTime) {
                hasAlreadySeenLoyaltyAnimation.execute(HasSeenAnimationRequest.Set())
            }
            HomeViewModel.VisibilityState.Visible(
                shouldAnimate = needToAnimate,
            )
        }
    }
    upcomingBookings?.let { user ->
        uiState.value = uiMapper.buildUiState(
            user,
            badgeState,
            tutorialVisibility,
            creditCardState,
        )
    }
}
