/*
 * Runs askNoMoreRating with Unit, then fetchBookingDetail, in that order.
 */
package app.ui.rating

import fr.quarevan.app.ui.module.booking.rating.BookingRatingViewModel

suspend fun BookingRatingViewModel.load(){
    askNoMoreRating.execute(Unit)
    fetchBookingDetail()
}
