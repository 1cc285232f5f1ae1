package uistate

/** Gives a screen's current UI state. */
fun interface UiStateProvider {
    fun current(): Any?
}
