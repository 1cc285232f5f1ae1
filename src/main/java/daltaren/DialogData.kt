package daltaren

/** A plain dialog's texts: its title, its message and its confirm button. */
data class DialogData(val title: String, val message: String, val confirmText: String)
