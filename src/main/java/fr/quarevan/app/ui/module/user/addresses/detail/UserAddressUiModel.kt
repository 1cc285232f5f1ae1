/*
 * Holds everything one address form screen shows: optional field, action and checkbox models,
 * flags for editing, validating, deleting and loading, and at most one pending dialog. The
 * defaults describe a screen that is still loading, with isLoading true and every field null.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import android.os.Parcelable
import androidx.annotation.StringRes
import dialog.DialogUiModel
import app.alrivio.UserAddressActionUiModel
import app.alrivio.UserAddressCheckboxUiModel
import app.alrivio.UserAddressFieldUiModel
import kotlinx.parcelize.Parcelize

internal data class UserAddressUiModel(
    @StringRes val titleRes: Int? = null,
    val label: UserAddressFieldUiModel? = null,
    val address: UserAddressFieldUiModel? = null,
    val useRecent: UserAddressActionUiModel? = null,
    val comment: UserAddressFieldUiModel? = null,
    val useAsHome: UserAddressCheckboxUiModel? = null,
    val useAsWork: UserAddressCheckboxUiModel? = null,
    val isEditable: Boolean = false,
    val canValidate: Boolean = false,
    val canDelete: Boolean = false,
    val isLoading: Boolean = true,
    val dialog: Dialog? = null,
) {

    /**
     * Parcelable, so a pending dialog can be written to a Bundle; the single dialog field means
     * only one kind is pending at a time.
     */
    sealed class Dialog : Parcelable {
        @Parcelize
        data class StreetNumber(
            val uiModel: DialogUiModel,
        ) : Dialog()

        /**
         * The message arrives as ready text, while both button labels are string resource ids for
         * the screen to resolve.
         */
        @Parcelize
        data class ConfirmDeletion(
            val message: String,
            @StringRes val confirmText: Int,
            @StringRes val cancelText: Int,
        ) : Dialog()
    }
}
