package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager

/** Puts text on the device's clipboard. */
class ClipboardHelper(val clipboardManager: ClipboardManager) {
    /** Copies [value], labelled [label]. */
    fun copyValue(label: String, value: String) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, value))
    }
}
