package app.model

/** Ordering the taxi in front of the user: what the beacon scan gives for each beacon read. */
object G7ConnectOrder {
    sealed class Event {
        /** A beacon that carries a taxi's drive code. */
        data class Found(val token: String) : Event()

        /** A beacon whose code is no drive code. */
        data object Invalid : Event()
    }
}
