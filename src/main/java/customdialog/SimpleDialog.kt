package customdialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog that shows the view its builder was given (Fragment.showCustomDialog).
 */
open class SimpleDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {

    var customView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customView?.let { setContentView(it) }
    }

    /** Collects the view for the dialog. */
    class SimpleDialogBuilder(val context: Context) {
        var customView: View? = null

        // misc: the informative dialog's parts (the debug dialog gallery sets them)
        var title: String? = null
        var message: String? = null
        var isTitleCenterAligned: Boolean = false
        var positiveButton: Pair<String, () -> Unit>? = null
        var negativeButton: Pair<String, () -> Unit>? = null

        fun title(text: String) { title = text }

        fun message(text: String) { message = text }

        fun positiveButton(text: String, onClick: () -> Unit) { positiveButton = text to onClick }

        fun negativeButton(text: String, onClick: () -> Unit) { negativeButton = text to onClick }
    }
}
