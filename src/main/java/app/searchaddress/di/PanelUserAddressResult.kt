/*
 * Parcelable holder for the FavoriteKey sent back as the panel's fragment result.
 */
package app.searchaddress.di

import android.os.Parcelable
import app.model.FavoriteKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class PanelUserAddressResult(val address: FavoriteKey) : Parcelable
