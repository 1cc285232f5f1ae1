/*
 * Chooses the kiosk configuration, which a debug preference can override.
 */
package app.injection3

import app.debug.DebugValuesHolder
import app.debug.KioskConfiguration
import dagger.internal.Factory
import javax.inject.Provider

class KioskConfigurationFactory(
    val debugValuesProvider: Provider<DebugValuesHolder>
) :
    Factory<KioskConfiguration> {
    override fun get(): KioskConfiguration {
        val debugValues = debugValuesProvider.get()
        // A missing preference falls back to FROM_TWS. A stored string must match an enum constant
        // name exactly, or valueOf throws IllegalArgumentException.
        return debugValues.preferences.getString("kiosk_configuration_debug_config", null).let { config ->
            config?.let { string ->
                KioskConfiguration.valueOf(
                    string
                )
            }
        } ?: KioskConfiguration.FROM_TWS
    }
}
