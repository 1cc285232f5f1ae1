package daltaren

import fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayFragment
import fragments.showCustomDialog

class RecapLoadLambda(
    private val fragment: DalriTroOverlayFragment,
    private val dialogData: DialogData,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Waits for the home state refresh, so the dialog appears only afterwards.
        fragment.awaitHomeStateRefresh()
        fragment.showCustomDialog(RecapStateUpdater(dialogData, 0))
    }
}
