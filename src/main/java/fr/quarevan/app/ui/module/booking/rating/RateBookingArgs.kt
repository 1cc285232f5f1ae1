/*
 * Parcelable arguments holding a URL and a booking identifier, kept from code shrinking.
 */
package fr.quarevan.app.ui.module.booking.rating

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class RateBookingArgs(
    val url: String,
    val bookingIdentifier: String
): Parcelable
