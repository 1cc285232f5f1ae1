package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.streetnumber.StreetNumberUiModel
import streetnumber.StreetNumberResult

/**
 * Makes the dialog that asks the street number of an address chosen without one. Its answer
 * (the address with the number, or the request skipped) goes back as the fragment result
 * [REQUEST_KEY], under [RESULT].
 */
class StreetNumberDialogFactory {

    fun create(streetNumber: StreetNumberUiModel): DialogFragment =
        StreetNumberDialog().apply { arguments = bundleOf(MODEL to streetNumber) }

    class StreetNumberDialog : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val model = requireArguments().getSerializable(MODEL) as StreetNumberUiModel
            val field = EditText(requireContext()).apply { inputType = InputType.TYPE_CLASS_NUMBER }
            return AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.street_number_title, model.streetName))
                .setView(field)
                .setPositiveButton(R.string.street_number_confirm) { _, _ ->
                    val number = field.text.toString().trim()
                    val request = model.request
                    val result = if (number.isEmpty()) {
                        StreetNumberResult.Skipped(request)
                    } else {
                        val address = request.address
                        StreetNumberResult.Selected(
                            address.copy(line1 = "$number ${address.line1 ?: ""}".trim()),
                            request.addressType,
                        )
                    }
                    parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT to result))
                }
                .setNegativeButton(R.string.street_number_skip) { _, _ ->
                    parentFragmentManager.setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(RESULT to StreetNumberResult.Skipped(model.request)),
                    )
                }
                .create()
        }

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            val model = requireArguments().getSerializable(MODEL) as StreetNumberUiModel
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf(RESULT to StreetNumberResult.Skipped(model.request)),
            )
        }
    }

    companion object {
        const val REQUEST_KEY = "street_number"
        const val RESULT = "result"
        private const val MODEL = "model"
    }
}
