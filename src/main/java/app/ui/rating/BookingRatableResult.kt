/*
 * A Parcelable result that carries only a booking id.
 */
package app.ui.rating

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingRatableResult(val bookingId: String) : Parcelable
