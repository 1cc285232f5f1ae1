package fr.quarevan.app.ui.module.home.overlays.recap

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.error.GenericErrorUiModel
import app.recap.G7ZenInformationDialog
import app.resources.KioskDetailsResponse
import fr.quarevan.app.R

/**
 * A service level's warning: OK, or never show it again ([onAcknowledged] gets true). Re-created
 * by the fragment manager (a rotation) without its warning, it closes, as the dialogs below do.
 */
class WarningPopupDialog(
    private val warningPopup: KioskDetailsResponse.WarningPopup? = null,
    private val onAcknowledged: (Boolean) -> Unit = {},
) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (warningPopup == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(warningPopup?.title)
            .setMessage(warningPopup?.text)
            .setPositiveButton(R.string.ok) { _, _ -> onAcknowledged(false) }
            .setNegativeButton(R.string.overlay_warning_never_again) { _, _ -> onAcknowledged(true) }
            .create()
}

/** The price of the ride at the zen service level. */
class G7ZenInformationAlertDialog(private val alert: G7ZenInformationDialog? = null) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (alert == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(alert?.title)
            .setMessage(alert?.body)
            .setPositiveButton(alert?.svgAccessibilityLabel, null)
            .create()
}

/** An error of the pre-order again for a new date. */
class GenericErrorDialog(private val error: GenericErrorUiModel? = null) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (error == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(error?.message)
            .setPositiveButton(R.string.ok, null)
            .create()
}
