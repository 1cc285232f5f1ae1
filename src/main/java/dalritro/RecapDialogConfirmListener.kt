package dalritro

import android.content.DialogInterface
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroAction
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment

/** The recap error dialog's OK: the recap stays open, the confirmation asked is turned down. */
class RecapDialogConfirmListener(private val fragment: DalriTroFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.viewModel.onAction(DalriTroAction.Cancel)
    }
}
