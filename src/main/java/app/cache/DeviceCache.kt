package app.cache

import app.config.Configuration2

/** The configuration last fetched or read by one loader, kept in memory for that loader only. */
class DeviceCache {
    @Volatile
    var configuration: Configuration2? = null
}
