package tracking

/** An item the tracking follows, with its [status] (dalritro.RecapStateMapper tests it). */
class TrackedItem(val status: Status) {

    /** Where the item stands: under way ([Active]) or waiting ([Pending]). */
    sealed class Status {
        data object Active : Status()
        data object Pending : Status()
    }
}
