package app.dalrora.ui

import android.content.DialogInterface
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaFragment

/** The order launcher's confirmation dialog: "OK" confirms the order. */
class DialogConfirmListener(private val fragment: DalroRaFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.viewModel.onOrderConfirmed()
    }
}
