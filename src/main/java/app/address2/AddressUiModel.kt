/*
 * Display data for one address row: its id, icon resource and title.
 */
package app.address2

import androidx.annotation.DrawableRes

data class AddressUiModel(
    @JvmField val addressId: String,
    @JvmField @DrawableRes val iconRes: Int,
    @JvmField val title: CharSequence
)
