package fr.quarevan.app.ui.module.booking.edit

import androidx.fragment.app.Fragment
import app.fragment.ktx.showMaterialDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import viewmodel.AppViewModelFactory

/**
 * The booking edition's dialogs, shown over its fragment: each is a material alert dialog set up by
 * a builder lambda, as the edition's BookingEditionDialogBuilderLambda and ShowMessageDialogLambda do.
 */
class BookingEditionDialog(
    private val creator: AppViewModelFactory.Creator,
    private val fragment: Fragment,
) {

    fun interface DialogFactory {
        fun create(fragmentManager: Fragment): BookingEditionDialog
    }

    fun show(configure: (MaterialAlertDialogBuilder) -> Unit) {
        fragment.showMaterialDialog(configure)
    }
}
