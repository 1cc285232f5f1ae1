package poi

import android.widget.Toast
import app.error.GenericErrorUiModel

/** Shows the error message in a short toast. */
class ErrorToastListener(private val fragment: PoiFragment) : (GenericErrorUiModel) -> Unit {
    override fun invoke(error: GenericErrorUiModel) {
        // requireContext throws if the fragment is not attached.
        Toast.makeText(fragment.requireContext(), error.message, Toast.LENGTH_SHORT).show()
    }
}
