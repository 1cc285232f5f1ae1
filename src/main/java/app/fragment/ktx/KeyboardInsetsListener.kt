/*
 * Watches window inset changes for the profile fragment and, whenever the soft keyboard is not
 * visible, passes the window's currently focused EditText to the callback.
 */
package app.fragment.ktx

import android.view.View
import android.widget.EditText
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import fr.quarevan.app.ui.module.profile.AboProfileFragment

internal class KeyboardInsetsListener(
    /* captured value */ private val fragment: AboProfileFragment,
    /* captured value */ private val onEditTextFocused: (EditText) -> Unit,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The callback fires while the IME is hidden, not when it appears; if no view has focus,
        // or the focused view is not an EditText, nothing happens.
        if (!insets.isVisible(WindowInsetsCompat.Type.ime())) {
            fragment.requireActivity().window.currentFocus?.let {
                if (it is EditText) {
                    onEditTextFocused(it)
                }
            }
        }
        // Insets are returned unchanged, so they are not consumed and keep propagating.
        return insets
    }

}
