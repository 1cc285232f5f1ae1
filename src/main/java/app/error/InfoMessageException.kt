package app.error

/** Information for the user, sent through the error path; [text] is shown as it stands. */
class InfoMessageException(val text: String?) : ErrorResult(text)
