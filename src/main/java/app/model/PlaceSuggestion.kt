package app.model

import android.text.SpannableString
import android.text.style.MetricAffectingSpan
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Exposes an autocomplete prediction, keyed by its place id, with its full text styled by the
 * given span.
 */
class PlaceSuggestion(val prediction: AutocompletePrediction) : SpannableFormatter {
    override val placeId = AddressId(prediction.placeId)

    init {
        // The type names are computed but not kept
        prediction.placeTypes.map { it.name }
    }

    override fun getText(span: MetricAffectingSpan): SpannableString = prediction.getFullText(span)
}
