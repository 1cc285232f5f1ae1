package alertdialog

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The app's alert dialog builder (Fragment.showAlertDialog, createAlertDialog): Material's builder
 * on the fragment's context.
 */
open class AlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context)
