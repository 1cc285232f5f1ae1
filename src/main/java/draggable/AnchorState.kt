package draggable

/** Where a swiped account row rests: in place, or pushed to the start to ask for its deletion. */
enum class AnchorState {
    Center,
    Start,
}
