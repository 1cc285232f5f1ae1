package bookingsbase

import android.os.Bundle
import androidx.navigation.NavArgs
import app.data.bundle.getParcelableOrThrow
import fr.quarevan.app.ui.module.booking.bookings.BookingsArgs as ScreenArgs

/** The bookings screen's navigation arguments: its [ScreenArgs] under "args". */
data class BookingsArgs(val bookingsArgs: ScreenArgs) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY, bookingsArgs) }

    companion object {
        const val KEY = "args"

        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingsArgs = BookingsArgs(bundle.getParcelableOrThrow(KEY, null) as ScreenArgs)
    }
}
