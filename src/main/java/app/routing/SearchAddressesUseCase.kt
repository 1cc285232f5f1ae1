package app.routing

import android.text.SpannableString
import android.text.Spanned
import android.text.style.MetricAffectingSpan
import app.log.Logger
import app.model.SpannableFormatter
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.maps.GeoApiContext
import com.google.maps.PlacesApi
import com.google.maps.PlaceAutocompleteRequest
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.UseCase

/**
 * The address search's predictions for a typed query: Places autocomplete through the Google web
 * services client ([geoApiContext], whose requests go to the backend base URL), one session per
 * [AutocompleteSessionToken]. Each prediction's text is its place id, which
 * [GetAddressDetailsUseCase] looks up once the user picks it.
 */
class SearchAddressesUseCase(
    logger: Logger,
    private val geoApiContext: GeoApiContext,
) : UseCase<SearchAddressesUseCase.SearchAddressesParams, SearchAddressesUseCase.SearchAddressesResult>(logger) {

    data class SearchAddressesParams(
        val query: String,
        val limit: Int,
        val sessionToken: AutocompleteSessionToken,
    )

    data class SearchAddressesResult(val addresses: List<SpannableFormatter>)

    /** A prediction: [text] is the place id; the matched parts of [description] take the span. */
    private class Prediction(
        override val text: String,
        private val description: String,
        private val matches: List<IntRange>,
    ) : SpannableFormatter {
        override fun applySpan(span: MetricAffectingSpan?): SpannableString {
            val spannable = SpannableString(description)
            if (span != null) {
                for (range in matches) {
                    spannable.setSpan(span, range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return spannable
        }
    }

    override suspend fun run(request: SearchAddressesParams): SearchAddressesResult {
        val token = PlaceAutocompleteRequest.SessionToken(UUID.nameUUIDFromBytes(request.sessionToken.toString().toByteArray()))
        val predictions = withContext(Dispatchers.IO) {
            PlacesApi.placeAutocomplete(geoApiContext, request.query, token).await()
        }
        return SearchAddressesResult(
            predictions.take(request.limit).map { prediction ->
                Prediction(
                    text = prediction.placeId,
                    description = prediction.description,
                    matches = prediction.matchedSubstrings.orEmpty()
                        .filter { it.length > 0 && it.offset + it.length <= prediction.description.length }
                        .map { it.offset until it.offset + it.length },
                )
            },
        )
    }
}
