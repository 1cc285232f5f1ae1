package dradadex

import android.content.DialogInterface
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment

/** The location dialog's positive button: the pre-order overlay asks for the location again. */
class LocationDialogClickListener(private val fragment: DradaDexFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.requestLocationPermission()
    }
}
