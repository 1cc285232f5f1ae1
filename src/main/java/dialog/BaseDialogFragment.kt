package dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import base.BaseViewModel
import base.observeNavigationCommands

/**
 * Base of the dialog screens: the subclass provides [viewModel]; the base carries out the view
 * model's navigation commands once the view exists.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract val viewModel: BaseViewModel<*, *>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigationCommands(this, viewModel)
    }
}
