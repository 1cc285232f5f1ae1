package app.injection3

import app.debug.DebugValuesHolder
import app.debug.KioskConfiguration

class KioskConfigurationFactory(
    val debugValuesProvider: fk.a_2<DebugValuesHolder>
) :
    Vb.e_2<KioskConfiguration> {
    override fun get(): KioskConfiguration {
        val debugValues = debugValuesProvider.get()
        // A missing or null preference falls back to FROM_TWS. A stored string that matches no
        // constant makes valueOf throw.
        return debugValues.preferences.getString("kiosk_configuration_debug_config", null).let { config ->
            config?.let { string ->
                KioskConfiguration.valueOf(
                    string
                )
            }
        } ?: KioskConfiguration.FROM_TWS
    }
}
