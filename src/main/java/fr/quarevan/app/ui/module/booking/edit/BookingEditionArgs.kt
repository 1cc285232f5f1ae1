package fr.quarevan.app.ui.module.booking.edit

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The booking to edit, and the field to open first (none when null). */
@Keep
@Parcelize
data class BookingEditionArgs(
    val bookingId: String,
    val field: String?,
) : Parcelable
