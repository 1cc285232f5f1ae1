/*
 * Callback that reads the error dialog's arguments bundle and returns the parcelable stored under
 * "args", cast to the argument type.
 */
package errorui

import app.data.bundle.getParcelableOrThrow
import fr.quarevan.app.ui.module.error.G7ErrorArgs
import fr.quarevan.app.ui.module.error.G7ErrorDialog

class ErrorArgsProvider(private val dialog: G7ErrorDialog):()->G7ErrorArgs{
    override fun invoke(): G7ErrorArgs {
        val arguments = dialog.requireArguments()
        return arguments.getParcelableOrThrow("args", null) as G7ErrorArgs
    }
}
