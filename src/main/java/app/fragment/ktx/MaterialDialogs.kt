package app.fragment.ktx

import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Shows a Material dialog that [configure] sets up (title, buttons). */
fun Fragment.showMaterialDialog(configure: (MaterialAlertDialogBuilder) -> Unit) {
    MaterialAlertDialogBuilder(requireContext()).also(configure).show()
}
