/*
 * Either sends a Boolean zen change event to the debug configuration view model when `kind` is 0
 * and returns Unit, or, for any other kind, returns a HomeParams from a javax.inject Provider.
 */
package app.debug

import app.di.poi.HomeParams

// `kind` selects which of the bundled handlers runs.
class PreOrderProvider(
    val source: Any,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val enabled: Boolean = arg as Boolean
                (source as DebugConfigurationFragment).viewModel.handleEvent(
                    DebugEvent.ZenChangeEvent(enabled)
                )
                // Returning Unit gives this branch a value for the (Any?) -> Any? result.
                Unit
            }
            else -> (source as javax.inject.Provider<*>).get() as HomeParams
        }
    }
}
