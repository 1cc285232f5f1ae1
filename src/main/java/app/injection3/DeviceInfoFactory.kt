/*
 * Builds a DeviceInfo snapshot of the device's model, API level, manufacturer, default locale and
 * time zone.
 */
package app.injection3

import android.os.Build
import app.device.DeviceInfo
import java.util.Locale
import java.util.TimeZone

class DeviceInfoFactory : dagger.internal.Factory<DeviceInfo> {
    companion object DeviceInfoHolder {
        val instance = DeviceInfoFactory()
    }

    override fun get(): DeviceInfo {
        // The values are read on each get, so later locale or time zone changes show up only in
        // new objects.
        return DeviceInfo(
            model = Build.MODEL,
            androidApi = Build.VERSION.SDK_INT,
            locale = Locale.getDefault(),
            manufacturer = Build.MANUFACTURER,
            timezone = TimeZone.getDefault()
        )
    }
}
