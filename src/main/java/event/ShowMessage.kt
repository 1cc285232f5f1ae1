package event

/** A message that a view model asks its screen to show: [messageId] names it among the resources. */
data class ShowMessage(val messageId: Int)
