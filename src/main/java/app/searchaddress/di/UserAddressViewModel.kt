package app.searchaddress.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.log.Logger
import app.model.FavoriteKey
import app.routing.GetUserAddressesUseCase
import base.BaseViewModel
import event.AddressListEvent
import event.Event
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs
import kotlinx.coroutines.launch
import livedata.sendEvent

/**
 * The search's address panel: the addresses saved on the account, each picked as a favourite key;
 * an add entry asks the search to open the saved-address form.
 */
class UserAddressViewModel(
    logger: Logger,
    @Suppress("unused") val navArgs: SearchAddressNavArgs,
    private val getUserAddresses: GetUserAddressesUseCase,
    private val mapper: UserAddressMapper,
) : BaseViewModel<UserAddressAction, AddressListEvent>(logger) {

    private val mutableItems = MutableLiveData<PanelUserAddressUiModel>()
    val userAddressItems: LiveData<PanelUserAddressUiModel> = mutableItems

    private val mutablePanelResult = MutableLiveData<FavoriteKey>()
    val panelResult: LiveData<FavoriteKey> = mutablePanelResult

    private val mutableAddToFavorites = MutableLiveData<Event<AddToFavoritesArgs>>()
    val addToFavoritesEffect: LiveData<Event<AddToFavoritesArgs>> = mutableAddToFavorites

    fun onAction(action: UserAddressAction) {
        when (action) {
            UserAddressAction.RefreshContent -> viewModelScope.launch {
                // A failed lookup shows an empty list.
                val addresses = getUserAddresses.execute(Unit).getOrNull().orEmpty()
                mutableItems.value = PanelUserAddressUiModel(ArrayList(addresses.map(mapper::toSelectableModel)))
            }
            is UserAddressAction.SelectResult -> mutablePanelResult.value = FavoriteKey.FavoriteId(action.model.id)
            is UserAddressAction.SelectAction -> mutableAddToFavorites.sendEvent(AddToFavoritesArgs(action.model.addressType, 0))
        }
    }

    fun interface Factory {
        fun create(navArgs: SearchAddressNavArgs): UserAddressViewModel

        /**
         * The panel built from its tab's mode and the search's contexts (app.address.AddressCallbacks);
         * the panel lists the account's addresses in either mode, as with the navigation arguments.
         */
        fun create(
            mode: SearchMode,
            selectionContext: SearchAddressNavArgs.SelectionContext,
            locationContext: SearchAddressNavArgs.LocationContext,
        ): UserAddressViewModel = create(SearchAddressNavArgs(null, selectionContext, locationContext, null))
    }
}
