package dradadex

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexState

/** The positive button of an overlay dialog: runs the dialog's handler. */
class PreOrderDialogClickListener(
    private val fragment: DradaDexFragment,
    private val config: DradaDexState.Dialog,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (config.handler) {
            DradaDexState.Dialog.Action.OpenAppSettings -> fragment.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null)),
            )
        }
    }
}
