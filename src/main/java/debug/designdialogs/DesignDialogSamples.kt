package debug.designdialogs

import android.graphics.Color
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The gallery's remaining samples. A sheet on a light screen is light with dark text, otherwise
 * dark with light text; an empty sheet holds no text.
 */
internal fun Fragment.showSheet(isLightScreen: Boolean, empty: Boolean = false) {
    val content = TextView(requireContext()).apply {
        text = if (empty) "" else "This is a bottom sheet"
        setPadding(48, 48, 48, 96)
        setBackgroundColor(if (isLightScreen) Color.WHITE else Color.DKGRAY)
        setTextColor(if (isLightScreen) Color.BLACK else Color.WHITE)
    }
    BottomSheetDialog(requireContext()).apply { setContentView(content) }.show()
}

internal fun Fragment.showErrorDialog() {
    MaterialAlertDialogBuilder(requireContext())
        .setTitle("Error")
        .setMessage("This is an error message.")
        .setPositiveButton("OK", null)
        .show()
}

internal fun Fragment.showProgressDialog() {
    MaterialAlertDialogBuilder(requireContext())
        .setView(ProgressBar(requireContext()).apply { setPadding(48, 48, 48, 48) })
        .setCancelable(true)
        .show()
}
