package fr.quarevan.app.data.net.api.model

import app.config.Configuration2

/**
 * The part of the configuration the BFF "configurations" route sends: the feature switches, the
 * current terms of use, the tip amounts and the geolocation confirmation threshold.
 */
data class BffConfigPart(
    val feature: Configuration2.Feature,
    val terms: Configuration2.Terms?,
    val tip: Configuration2.Tip?,
    val geolocationConfirmation: Configuration2.GeolocationConfirmation?,
)
