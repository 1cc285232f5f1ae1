package base

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Opens a bottom sheet fully expanded, without the collapsed step. */
object DialogFragmentSetup {

    fun setup(fragment: BottomSheetDialogFragment) {
        (fragment.dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
