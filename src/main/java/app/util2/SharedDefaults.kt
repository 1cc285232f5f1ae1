/*
 * Static composition local that yields null wherever no value is provided.
 */
package app.util2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object SharedDefaults {
    val defaultInitializer: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(NullInitializer::invoke)
}
