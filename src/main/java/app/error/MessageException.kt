package app.error

/** An error that carries the [text] to show to the user. */
class MessageException(val text: String?) : ErrorResult(text)
