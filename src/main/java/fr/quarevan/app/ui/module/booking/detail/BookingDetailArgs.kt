/*
 * Parcelable arguments that carry the id of the booking to show.
 */
package fr.quarevan.app.ui.module.booking.detail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
internal data class BookingDetailArgs(
    val bookingId: String,
) : Parcelable
