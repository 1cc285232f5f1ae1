package search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.FavoriteKey
import effect.Effect
import event.Event
import fr.quarevan.app.ui.module.searchaddress.AddressSelectionResult

/** Shared between home and the address search: the address search's results reach home through it. */
class SearchAddressResultViewModel : ViewModel() {
    /** The address picked in the search, once. */
    val selectedEvent = MutableLiveData<Event<AddressSelectionResult>>()

    /** The search closed with no address, once. */
    val dismissedEvent = MutableLiveData<Event<Unit>>()

    /** An address picked elsewhere (a deep link's) for home's map to set as the pick-up, or as the drop-off. */
    val pickupEffect = Effect<FavoriteKey>()
    val destinationEffect = Effect<FavoriteKey>()
}
