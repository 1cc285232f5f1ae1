/*
 * Adapts a Places autocomplete prediction to SpannableFormatter. The prediction's place id is
 * exposed both as an AddressId and as the formatter text, and its full text can be styled with a
 * span.
 */
package app.model

import android.text.SpannableString
import android.text.style.MetricAffectingSpan
import com.google.android.libraries.places.api.model.AutocompletePrediction

class PlaceSuggestion(val prediction: AutocompletePrediction) : SpannableFormatter {
    val placeId = AddressId(prediction.placeId)
    override val text: String get() = prediction.placeId

    init {
        // The type names are computed but not kept
        prediction.types.map { it }
    }

    /**
     * Delegates to getFullText, which applies the span to the parts of the text that matched the
     * query; a null span gives plain text.
     */
    override fun applySpan(span: MetricAffectingSpan?): SpannableString = prediction.getFullText(span)
}
