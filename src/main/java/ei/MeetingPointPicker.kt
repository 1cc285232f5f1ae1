/*
 * Shows a GenericErrorUiModel as a material dialog on the LookOnMapFragment, with
 * MessageDialogSetup filling in the message and an OK button.
 */
package ei

import app.error.GenericErrorUiModel
import app.fragment.ktx.showMaterialDialog
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment

class MeetingPointPicker(
    val fragment: LookOnMapFragment
) : (GenericErrorUiModel) -> Unit {

    override fun invoke(state: GenericErrorUiModel) {
        fragment.showMaterialDialog(
            MessageDialogSetup(
                state
            )
        )
    }
}
