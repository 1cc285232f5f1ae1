/*
 * Maps a POI search response to PoiUiState: Empty with a mode-dependent message when there are no
 * POIs, otherwise a PoiSelection list.
 */
package poi

import app.listing.Listing.PoiItem
import app.di.providers2.PartnerPoiSearchUseCase.Response as PoiSearchResponse

class PoiStateMapper(
    private val strings: PoiResourceMapper,
    private val mode: PoiMode
) : (PoiSearchResponse) -> PoiUiState {
    override fun invoke(response: PoiSearchResponse): PoiUiState {
        return if (response.pois.isEmpty()) {
            PoiUiState.Empty(
                message = when (mode) {
                    PoiMode.AIRPORT -> strings.cityString
                    PoiMode.TRAIN_STATION -> strings.defaultString
                    else -> strings.poiString
                }
            )
        } else {
            // Each item's text falls back from labelToDisplay to label, then to an empty string
            // when both are null.
            PoiUiState.PoiSelection(ArrayList(response.pois.map { place ->
                PoiItem(
                    place.id,
                    null,
                    place.labelToDisplay ?: place.label.orEmpty(),
                    null,
                    PoiItem.Type.POI
                )
            }))
        }
    }
}
