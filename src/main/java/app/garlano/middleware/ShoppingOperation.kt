package app.garlano.middleware

/** Which cart request a shopping answer belongs to. */
enum class ShoppingOperation {
    ADD,
    REMOVE,
}
