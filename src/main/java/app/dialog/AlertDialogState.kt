package app.dialog

/** An alert to show: its [message] and the number of its buttons. */
data class AlertDialogState(val message: String, val buttonCount: Int)
