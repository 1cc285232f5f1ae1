/*
 * Shows each GenericErrorUiModel it receives as an alert dialog on the fragment, with the alert
 * built by ErrorAlertBuilder.
 */
package app.dalrora.ui

import app.dialog.ErrorAlertBuilder
import app.error.GenericErrorUiModel
import app.fragment.ktx.showAlertDialog
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaFragment

internal class DalroRaEventHandler(private val fragment: DalroRaFragment) :
    (GenericErrorUiModel) -> Unit {

    override fun invoke(event: GenericErrorUiModel) {
        fragment.showAlertDialog(ErrorAlertBuilder(event, 1))
    }
}
