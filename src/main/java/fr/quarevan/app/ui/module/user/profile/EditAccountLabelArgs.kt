package fr.quarevan.app.ui.module.user.profile

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Stored in the fragment arguments under "args", as the moves to the label screen put it.
 */
@Keep
@Parcelize
data class EditAccountLabelArgs(
    val userLogin: String,
    val isEdition: Boolean,
) : Parcelable
