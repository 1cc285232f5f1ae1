package fr.quarevan.app.ui.module.home

import androidx.navigation.NavDirections
import androidx.navigation.Navigator

/** The signed-in user, on each change of the login state. */
internal suspend fun HomeViewModel.collectUserCoroutine() = collectUser()

/** Loads the user's bookings, which updates the booking counts the badge shows. */
internal suspend fun HomeViewModel.observeUpdatesCoroutine() {
    getAllBookings.execute(Unit)
}

internal fun HomeViewModel.navigate(action: NavDirections, sender: Navigator.Extras?) =
    navigate(directions = action, extras = sender)

internal suspend fun HomeViewModel.loadStateCoroutine(hasOngoingBookings: Boolean, isNewBooking: Boolean) =
    loadState(forceRefresh = hasOngoingBookings, emitLoyalty = isNewBooking)

/** A special plan's account (its header shows the plain car and hides the default name). */
internal fun app.model.User.isSpecialAccount(): Boolean = isSpecialPlan
