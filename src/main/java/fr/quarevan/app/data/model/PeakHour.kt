package fr.quarevan.app.data.model

/**
 * The peak periods of one day ([dt], as the server writes it).
 */
data class PeakHour(
    val dt: String,
    val peakList: List<Peak>,
)
