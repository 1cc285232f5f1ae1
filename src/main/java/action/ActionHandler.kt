package action

/** Receives the actions of a screen. */
interface ActionHandler<A> {
    fun onAction(action: A)
}
