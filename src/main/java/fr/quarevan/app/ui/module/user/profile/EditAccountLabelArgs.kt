package fr.quarevan.app.ui.module.user.profile

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Stored in the fragment arguments under this class's fully qualified name.
 */
@Keep
@Parcelize
data class EditAccountLabelArgs(
    val userLogin: String,
    val isEdition: Boolean,
) : Parcelable
