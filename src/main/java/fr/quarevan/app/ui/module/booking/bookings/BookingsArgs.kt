package fr.quarevan.app.ui.module.booking.bookings

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** What the bookings screen lists: the ride history or the upcoming bookings. */
@Keep
@Parcelize
data class BookingsArgs(val mode: BookingsMode) : Parcelable

enum class BookingsMode {
    History,
    UpComing,
}
