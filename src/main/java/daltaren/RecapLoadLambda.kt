/*
 * Waits for the home state refresh, then shows an informative dialog built from the dialog data.
 */
package daltaren

import fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayFragment
import app.ui.dialog.showInformativeDialog

class RecapLoadLambda(
    private val fragment: DalriTroOverlayFragment,
    private val dialogData: DialogData,
) : suspend () -> Unit {

    override suspend fun invoke() {
        fragment.awaitHomeStateRefresh()
        // Type 0 makes RecapStateUpdater set the dialog's title, message and confirm button.
        fragment.showInformativeDialog { RecapStateUpdater(dialogData, 0)(it) }
    }
}
