/*
 * Parcelable holder that carries one favorite user address through bundles.
 */
package app.alrivio

import android.os.Parcelable
import app.model.UserAddress
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlriVioResult(
    val favorite: UserAddress
) : Parcelable
