package app.support

/** The kind of a support entry, handed back when the user taps it. */
enum class ActionValue {
    FAQ,
    REFERENT,
    TUTORIAL,
}
