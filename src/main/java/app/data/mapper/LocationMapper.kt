/*
 * Wraps a FlagProvider, which booking address mapping uses to convert positions.
 */
package app.data.mapper

class LocationMapper(
    val locationMapper: FlagProvider
)
