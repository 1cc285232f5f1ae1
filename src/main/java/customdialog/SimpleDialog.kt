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
    }
}
