package app.status

/** Where the pre-order stands: waiting for the order's pick-up, or ready to be ordered. */
sealed class Status {
    data object Pending : Status()
    data object Ready : Status()
}
