package dialog

import androidx.lifecycle.Lifecycle

/** A progress dialog tied to [lifecycle], the screen's view lifecycle. */
class ProgressDialog(val lifecycle: Lifecycle)
