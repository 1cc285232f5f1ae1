/*
 * Handles each user that passes the login-state collector chain: it stores the user on the view
 * model, shows the tutorial, rebuilds the UI state, then restarts the background home-load job.
 */
package fr.quarevan.app.ui.module.home

import androidx.lifecycle.viewModelScope
import homescreen.homeLoadSuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import loyalty.HasSeenAnimationUseCase.HasSeenAnimationRequest
import app.model.User

internal class UserStateCollector(
    private val homeViewModel: HomeViewModel,
) : FlowCollector<User> {
    private suspend fun handleUser(user: User?) {
        homeViewModel.upcomingBookings = user
        // Animation is requested only when this check returns false. That same case marks the
        // animation as seen, so later emissions show the tutorial without animating.
        val checkLoyaltyAnimation = homeViewModel.checkLoyaltyAnimation()
        homeViewModel.tutorialVisibility = HomeViewModel.VisibilityState.Visible(
            shouldAnimate = checkLoyaltyAnimation.not(),
        )
        if (checkLoyaltyAnimation.not()) {
            homeViewModel.hasAlreadySeenLoyaltyAnimation.execute(HasSeenAnimationRequest.Set())
        }
        homeViewModel.uiState.value = homeViewModel.uiMapper.buildUiState(
            user = user,
            badgeState = homeViewModel.badgeState,
            tutorialVisibility = homeViewModel.tutorialVisibility,
            creditCardState = homeViewModel.creditCardState,
        )
        // Cancelling before relaunching keeps at most one home-load job alive in viewModelScope,
        // tied to the latest user.
        homeViewModel.ratingJob?.cancel()
        homeViewModel.ratingJob = homeViewModel.viewModelScope.launch {
            homeViewModel.homeLoadSuspendLambda()
        }
    }

    override suspend fun emit(value: User) = handleUser(value)
}
