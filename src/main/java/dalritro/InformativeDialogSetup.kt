/*
 * Sets up an InformativeDialog from RecapDialog.Info: title, message, cancelable, and one positive
 * button labelled from a string resource.
 */
package dalritro

import dialog.InformativeDialog
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.RecapDialog

class InformativeDialogSetup(
    private val fragmentState: RecapDialog.Info,
) : (InformativeDialog.Builder) -> Unit {
    override fun invoke(it: InformativeDialog.Builder) {
        it.params.title = fragmentState.title
        it.setMessage(fragmentState.message)
        it.params.cancelable = true
        val string = it.context.getString(2132017998)
        it.setPositiveButton(string, null)
    }
}
