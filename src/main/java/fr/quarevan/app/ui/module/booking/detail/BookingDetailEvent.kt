/*
 * Lists every action and callback the booking detail screen can send, as a sealed hierarchy, so a
 * `when` that uses it as a value must cover each case. Plain taps are objects. Events that need
 * data carry it, such as the meeting point for the walking guide, the number to dial or the
 * booking id returned from editing.
 */
package fr.quarevan.app.ui.module.booking.detail

import maininfo.Address
import app.meetingpoint.MeetingPointId

sealed class BookingDetailEvent {
    data object SeeOnMap : BookingDetailEvent()
    data object Edit : BookingDetailEvent()
    data class WalkingGuide(val id: MeetingPointId) : BookingDetailEvent()
    data object RateTrip : BookingDetailEvent()
    data object Remove : BookingDetailEvent()
    data object ConfirmRemove : BookingDetailEvent()
    data object DeclareLostProperty : BookingDetailEvent()
    data object Reclamation : BookingDetailEvent()

    data class BookingEditedResult(val bookingId: String?) : BookingDetailEvent()

    /**
     * Both fields have defaults, so Refresh() carries no new id and a false update flag.
     */
    data class Refresh(val newBookingId: String? = null, val wasUpdated: Boolean = false) :
        BookingDetailEvent()

    sealed class CallAction : BookingDetailEvent() {
        data class Assistance(val phoneNumber: String) : CallAction()
        data class Driver(val phoneNumber: String) : CallAction()
    }

    data object ConfirmCall : BookingDetailEvent()

    data class AddAlriVio(val address: Address) : BookingDetailEvent()
    data class RemoveAlriVio(val favoriteKey: String) : BookingDetailEvent()
    data object FavoriteAddedResult : BookingDetailEvent()
    data object Retry : BookingDetailEvent()
}
