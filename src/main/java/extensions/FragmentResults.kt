package extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Listens, while the view lasts, for the result that a dialog shown in this fragment's
 * child fragment manager sets under [requestKey].
 */
fun Fragment.setResultListener(requestKey: String, listener: (String, Bundle) -> Unit) {
    childFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner, listener)
}
