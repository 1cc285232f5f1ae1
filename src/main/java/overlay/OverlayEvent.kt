package overlay

/** What happens to an overlay. */
sealed class OverlayEvent {
    /** The overlay was closed. */
    data object Closed : OverlayEvent()
}
