package base

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom sheets. Subclasses give their view model through [getViewModel]; the base
 * carries out its navigation commands once the view exists.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    abstract fun getViewModel(): BaseViewModel<*, *>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigationCommands(this, getViewModel())
    }
}
