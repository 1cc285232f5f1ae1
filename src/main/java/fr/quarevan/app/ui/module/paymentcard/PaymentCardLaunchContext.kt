package fr.quarevan.app.ui.module.paymentcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where the payment-card screen was opened from. */
@Parcelize
enum class PaymentCardLaunchContext : Parcelable {
    SUBSCRIPTION,
    RECAP,
    PROFILE,
    G7_CONNECT,
}

/** The payment-card screen's arguments: whether the user may skip it, and where it opened from. */
@Parcelize
data class PaymentCardNavArgs(
    val canSkip: Boolean,
    val paymentCardLaunchContext: PaymentCardLaunchContext,
) : Parcelable
