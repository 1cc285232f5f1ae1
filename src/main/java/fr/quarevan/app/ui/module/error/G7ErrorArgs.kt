package fr.quarevan.app.ui.module.error

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * What the blocking error dialog shows: the [description] and [errorIcon], how many times the user
 * already retried ([retryCount]), and whether the server answered with an error
 * ([isServerError], its HTTP status [errorCodeStatus]) or could not be reached at all.
 */
@Parcelize
data class G7ErrorArgs(
    val description: String,
    @DrawableRes val errorIcon: Int,
    val retryCount: Int,
    val isServerError: Boolean,
    val errorCodeStatus: Int?,
) : Parcelable
