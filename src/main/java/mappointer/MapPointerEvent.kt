package mappointer

/** What the home map tells the pick-up pointer's view model besides its actions. */
sealed class MapPointerEvent {
    /** The pointer starts over from its first state; [onInit] runs once it has. */
    data class Init(val onInit: () -> Unit) : MapPointerEvent()
}
