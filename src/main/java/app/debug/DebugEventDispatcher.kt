/*
 * Picks its behaviour by kind: 0 sends p1 to the fragment's view model as the tutorial toggle's
 * new state.
 */
package app.debug

class DebugEventDispatcher(private val target: Any, private val kind: Int) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            // Both casts throw ClassCastException if target or p1 has another type.
            0 -> {
                (target as DebugConfigurationFragment).viewModel.onEvent(DebugEvent.TutorialChangeEvent(p1 as Boolean))
                Unit
            }
            // Supplies the overlay's view model from the injected provider
            else -> (target as javax.inject.Provider<*>).get()
        }
    }
}
