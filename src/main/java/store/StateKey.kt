package store

/**
 * The keys a [StateStore] holds entries under, and the values the component tagging writes.
 */
enum class StateKey {
    TYPE,
    COMPONENT,
}
