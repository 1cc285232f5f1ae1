/*
 * Fills a Material alert dialog builder for the account deletion prompt. The positive button sends
 * SelectConfirmDeleteMyAccount to the fragment's view model, the negative button only closes the
 * dialog, and dismissal sends OnHideAccountDeletionDone.
 */
package personaldata

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.personaldata.PersonalDataAction
import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment

class DialogLambda(private val fragment: PersonalDataFragment) : (MaterialAlertDialogBuilder) -> Unit {

    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.setTitle(R.string.delete_my_account)
        builder.setMessage(R.string.personal_data_delete_account_phone_contact_by)
        builder.setPositiveButton(R.string.delete_my_account) { _, _ ->
            fragment.viewModel.onAction(PersonalDataAction.SelectConfirmDeleteMyAccount)
        }
        builder.setNegativeButton(R.string.contact_by_phone) { _, _ -> }
        // A button press also dismisses the dialog, so this runs after either button as well.
        // Confirming therefore starts deletion and then logoutAndRestart.
        builder.setOnDismissListener {
            fragment.viewModel.onAction(PersonalDataAction.OnHideAccountDeletionDone)
        }
    }
}
