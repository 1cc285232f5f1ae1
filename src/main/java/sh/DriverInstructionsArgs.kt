package sh

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The driver instructions screen's arguments: the form filled in before, if any. */
@Parcelize
data class DriverInstructionsArgs(val form: PaymentCardAuthenticationPage?) : Parcelable
