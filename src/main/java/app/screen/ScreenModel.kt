package app.screen

/** A screen's model: its [State] holds the values the screen shows, by key. */
interface ScreenModel {

    data class State(val valuesByKey: Map<*, *> = emptyMap<Any?, Any?>())
}
