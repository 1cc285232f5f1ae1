package app.dalrora.ui

import android.content.DialogInterface
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaFragment

/** The order launcher's confirmation dialog: "Fermer" closes it, the order not sent. */
class DialogCancelListener(private val fragment: DalroRaFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
