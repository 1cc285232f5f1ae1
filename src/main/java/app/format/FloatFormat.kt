package app.format

/**
 * A number carried as a Float, as the configuration and the service levels give a radius or a
 * map zoom level.
 */
data class FloatFormat(val value: Float)
