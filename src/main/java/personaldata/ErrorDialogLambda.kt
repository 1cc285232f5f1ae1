/*
 * Shows the message of a GenericErrorUiModel with a cancel button that only closes the dialog.
 * Dismissal sends OnHideErrorMessage, which sets the view model's errorMessage back to null.
 */
package personaldata

import app.error.GenericErrorUiModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.personaldata.PersonalDataAction
import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment

class ErrorDialogLambda(
    private val errorUiModel: GenericErrorUiModel,
    private val fragment: PersonalDataFragment
) : (MaterialAlertDialogBuilder) -> Unit {

    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.setMessage(errorUiModel.message)
        // The empty handler relies on the button's default dismissal to close the dialog.
        builder.setPositiveButton(R.string.cancel) { _, _ -> }
        builder.setOnDismissListener {
            fragment.viewModel.onAction(PersonalDataAction.OnHideErrorMessage)
        }
    }
}
