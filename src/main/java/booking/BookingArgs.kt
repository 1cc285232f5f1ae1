package booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The arguments of [BookingFragment], handed under "NAV_ARGS". */
@Parcelize
class BookingArgs : Parcelable
