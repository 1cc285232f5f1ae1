/*
 * A single store action that holds a mutable, initially empty list of sliders.
 */
package app.analytics2

import app.store.StoreAction

class SliderItems {
    class SlidersHolder : StoreAction {
        val sliders: MutableList<Any> = mutableListOf()
    }
}
