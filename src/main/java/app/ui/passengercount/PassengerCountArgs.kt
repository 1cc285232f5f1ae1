package app.ui.passengercount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The passenger sheet's arguments, under "args": the count now and the most it offers. */
@Parcelize
data class PassengerCountArgs(val passengerCount: Int, val maxPassengerCount: Int) : Parcelable
