package app.transition

import androidx.transition.Fade

/**
 * The fade of a screen's enter, exit and return transitions; a [distant] screen (one that goes
 * away or comes from afar) fades more slowly.
 */
class FadeTransition(distant: Boolean) : Fade() {
    init {
        duration = if (distant) 300L else 150L
    }
}
