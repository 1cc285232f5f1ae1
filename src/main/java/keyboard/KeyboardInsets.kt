package keyboard

import android.view.View
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Tells from a window's insets whether the soft keyboard is open. */
class OpenedKeyboardDetector {
    fun isOpened(insets: WindowInsetsCompat): Boolean = insets.isVisible(WindowInsetsCompat.Type.ime())
}

/**
 * Reports to [onFormFocused] whether the form under [root] has the focus with the keyboard open,
 * each time that changes; the insets are passed on unconsumed.
 */
class KeyboardInsetsListener(
    private val detector: OpenedKeyboardDetector,
    private val root: View,
    private val window: Window,
    private val onFormFocused: (Boolean) -> Unit,
) : OnApplyWindowInsetsListener {

    private var focused: Boolean? = null

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val focus = window.currentFocus
        val now = detector.isOpened(insets) && focus != null && root.findFocus() === focus
        if (now != focused) {
            focused = now
            onFormFocused(now)
        }
        return insets
    }
}
