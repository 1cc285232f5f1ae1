/*
 * Backs the address search: terms pass through a 300 ms throttle on the view-model scope into
 * searchAddresses, which fetches suggestions with the current session token and publishes them as
 * rows in uiState. selectAddress reads getAddressDetails, posts the chosen Address on
 * selectedAddressEvents, hides the list and renews the token, which is why those members are
 * internal.
 */
package app.search

import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import event.Event
import java.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import location.Address
import app.log.Logger
import app.log.logError
import app.model.SpannableFormatter
import app.model.Coordinates
import search.SearchViewModelAction
import throttling.throttle
import app.address2.AddressUiModel
import app.routing.GetAddressDetailsUseCase
import app.routing.SearchAddressesUseCase
import logging.LogTags
import fr.quarevan.app.ui.module.home.map.EtaUiMapper

class SearchViewModel(
    private val logger: Logger,
    private val searchAddresses: SearchAddressesUseCase,
    internal val getAddressDetails: GetAddressDetailsUseCase,
    private val uiMapper: EtaUiMapper
) : ViewModel() {

    companion object {
        private val THROTTLE_INTERVAL = Duration.ofMillis(300)
    }

    /**
     * Typed nullable, but only non-null states are written here; uiStateFlow reads it at
     * construction, so the lazy value is built then.
     */
    internal val uiState by lazy { MutableStateFlow<SearchUiModel?>(SearchUiModel()) }
    val uiStateFlow: StateFlow<SearchUiModel?> = uiState.asStateFlow()

    /**
     * No replay or buffer, so a value emitted with no collector is dropped.
     */
    val searchEvents = MutableSharedFlow<Unit>()
    val searchEventsFlow: SharedFlow<Unit> = searchEvents.asSharedFlow()

    internal val selectedAddressEvents = MutableLiveData<Event<Address>>()
    val selectedAddress: LiveData<Event<Address>> = selectedAddressEvents

    /**
     * Bound to searchAddresses by reference and running on viewModelScope, so it lives as long as
     * the view model.
     */
    internal val throttler = viewModelScope.throttle(THROTTLE_INTERVAL, ::searchAddresses)

    /**
     * One token groups the queries of a search session; selectAddress replaces it after each
     * selection.
     */
    internal var currentSessionToken = AutocompleteSessionToken.newInstance()

    /** The device's last reported position while the search shows (null until one is reported). */
    var currentLocation: Coordinates? = null
        private set

    fun send(action: SearchViewModelAction) {
        when (action) {
            is SearchViewModelAction.LocationUpdated -> currentLocation = action.coordinates
        }
    }

    private fun searchAddresses(term: String) {
        logger.debugTagged(LogTags.tagOf(this), "searchAddresses: $term")

        viewModelScope.launch {
            // At most 5 suggestions; the plain text becomes addressId, which selectAddress later
            // passes to getAddressDetails.
            val addresses = fetchAddresses(term, 5).map { address ->
                AddressUiModel(
                    addressId = address.text,
                    // drawable resource id of the suggestion icon
                    iconRes = 2131232446,
                    title = address.applySpan(StyleSpan(Typeface.BOLD))
                )
            }

            // Replaces the whole state: 0 rows, including after a failed fetch, hide the panel,
            // while 3 rows show it.
            uiState.value = SearchUiModel(
                addresses = addresses,
                isVisible = addresses.isNotEmpty()
            )
        }
    }

    /**
     * Failures never propagate: fold logs them and yields an empty list.
     */
    private suspend fun fetchAddresses(term: String, limit: Int): List<SpannableFormatter> {
        return searchAddresses.execute(
            SearchAddressesUseCase.SearchAddressesParams(
                query = term,
                limit = limit,
                sessionToken = currentSessionToken
            )
        ).fold(
            onSuccess = SearchAddressesUseCase.SearchAddressesResult::addresses,
            onError = { error ->
                logger.logError(error, "Couldn't fetch addresses")
                emptyList()
            }
        )
    }
}
