package app.device

import java.util.Locale
import java.util.TimeZone

/**
 * The device the app runs on, as [app.injection3.DeviceInfoFactory] reads it: its model and
 * maker, its Android API level, and the locale and time zone in use.
 */
data class DeviceInfo(
    val model: String,
    val androidApi: Int,
    val locale: Locale,
    val manufacturer: String,
    val timezone: TimeZone,
)
