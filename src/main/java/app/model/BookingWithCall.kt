/*
 * Pairs a Booking with FollowFlags from FollowDetails; call may be null.
 */
package app.model

import app.model.FollowDetails.FollowFlags

data class BookingWithCall(
    val booking: Booking,
    val call: FollowFlags?,
)
