package changeaccount

import androidx.annotation.DrawableRes

/** One account row of the account switcher: the current one is [selected] and cannot be chosen again. */
data class Booking(
    val id: String,
    val name: String,
    val selected: Boolean,
    @DrawableRes val iconRes: Int,
)
