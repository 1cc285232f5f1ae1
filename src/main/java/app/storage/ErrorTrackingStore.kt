package app.storage

/** Remembers that one of its writes failed: an IOException reached its error callback. */
class ErrorTrackingStore {
    @JvmField
    var hasErrors: Boolean = false
}
