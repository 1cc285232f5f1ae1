package dalritro

import android.content.DialogInterface
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment

/** The recap error dialog's close button: the recap closes. */
class RecapDialogDismissListener(private val fragment: DalriTroFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.close()
    }
}
