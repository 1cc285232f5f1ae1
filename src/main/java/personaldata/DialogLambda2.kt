/*
 * Fills a dialog builder with the delete-account confirmation message and one cancel button that
 * only closes it. However the dialog is dismissed, the view model gets OnHideErrorMessage, which
 * clears errorMessage.
 */
package personaldata

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.personaldata.PersonalDataAction
import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment

class DialogLambda2(private val fragment: PersonalDataFragment) : (MaterialAlertDialogBuilder) -> Unit {

    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.setMessage(R.string.personal_data_delete_account_dialog_confirm)
        builder.setPositiveButton(R.string.cancel) { _, _ -> }
        builder.setOnDismissListener {
            fragment.viewModel.onAction(PersonalDataAction.OnHideErrorMessage)
        }
    }
}
