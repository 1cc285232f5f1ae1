/*
 * Handles three dialog callbacks, chosen by kind. Kind 0 replaces a home fragment's loading dialog
 * with a synchronization retry dialog, and kind 1 shows a map message dialog on a home map
 * fragment. Any other kind fills a Material alert builder, with the target string as the message.
 * Each cast fails with ClassCastException if the value or target does not match the kind.
 */
package app.home

import app.fragment.ktx.showMaterialDialog
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import mapdialog.MapMessageDialog
import app.sync.createRetryDialog
import app.sync.SynchronizationDataStateErrorDialogParam as SyncErrorDialogParam
import changeaccount.AccountSwitcherAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DialogAction(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> run {
            val params  = value  as SyncErrorDialogParam
            val fragment = target  as HomeFragment

            // Dismisses any dialog already shown before the retry dialog takes its place; nothing
            // happens when the field is null.
            fragment.loadingDialog?.dismiss()
            val dialog = fragment.createRetryDialog(
                // TipDispatchAction's kind 1: the account switcher runs the synchronization again.
                { fragment.accountSwitcherViewModel.dispatch(AccountSwitcherAction.RetryMinimalDataSynchronization(params)) },
                SyncErrorDismissAction(fragment, params)
            )
            dialog.show()
            // Stores the retry dialog in loadingDialog, so the next error dismisses it first
            // instead of stacking a second dialog on top.
            fragment.loadingDialog = dialog
            Unit
        }
        1 -> run {
            val message = value  as String
            (target  as HomeMapFragment).showMaterialDialog(MapMessageDialog(message, (target  as HomeMapFragment)))
            Unit
        }
        else -> run {
            val builder = value as MaterialAlertDialogBuilder
            builder.setMessage(target  as String)
            // With a null listener, tapping the positive button only closes the dialog.
            builder.setPositiveButton(2132017998, null)
            Unit
        }
    }
}
