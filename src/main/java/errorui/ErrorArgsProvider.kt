package errorui

import bundle.getParcelableOrThrow
import fr.quarevan.app.ui.module.error.G7ErrorArgs
import fr.quarevan.app.ui.module.error.G7ErrorDialog

class ErrorArgsProvider(private val dialog: G7ErrorDialog):()->G7ErrorArgs{
    /**
     * requireArguments throws if the dialog was created without an arguments bundle.
     */
    override fun invoke(): G7ErrorArgs {
        val arguments = dialog.requireArguments()
        return arguments.getParcelableOrThrow<G7ErrorArgs>("args", null)
    }
}
