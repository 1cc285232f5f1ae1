package app.error

/** The quote came back for the Zen service level while that feature is off. */
object ZenNotAvailable : ErrorResult()
