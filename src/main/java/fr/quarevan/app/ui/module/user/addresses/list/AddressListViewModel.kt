/*
 * Drives the saved-addresses list screen. It loads the user's addresses together with an
 * account-only flag, turns them into rows, and handles taps, refresh, back and a deferred delete
 * with undo. Loading runs both use cases in parallel and hands the result to publishAddresses,
 * which stores it in currentAddresses and pushes a UserAddressesUiModel to state. A delete first
 * only hides the row and records a PendingDeletion. The real delete call runs on confirm, on the
 * next delete, or before a tap or back leaves the screen.
 */
package fr.quarevan.app.ui.module.user.addresses.list

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.routing.DeleteUserAddressUseCase
import app.routing.GetUserAddressesUseCase
import app.routing.ShowOnlyAccountAddressesInteractor
import app.log.Logger
import app.model.AddressType
import app.model.UserAddress
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioArgs
import event.Event
import app.model.AddressId
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import lj.AlriVioDetailAction
import lj.UserAddressesUiModel
import event.AddressListEvent
import base.BaseViewModel

/**
 * Every user input enters through handleAction. Rows are built from domain addresses here, with
 * AddressUiMapper supplying the account rows and the strings.
 */
class AddressListViewModel(
        logger: Logger,
        private val args: FavoriteAddressesArgs,
        internal val getUserAddresses: GetUserAddressesUseCase,
        internal val showOnlyAccountAddressesInteractor: ShowOnlyAccountAddressesInteractor,
        private val deleteUserAddress: DeleteUserAddressUseCase,
        private val uiMapper: AddressUiMapper
) : BaseViewModel<AddressListAction, AddressListEvent>(logger) {

    /**
     * It is set to true only by forced loads and is reset to false after every load, including a
     * failed one.
     */
    private val mutableLoading = MutableLiveData<Boolean>()

    private val mutableState = MutableLiveData<UserAddressesUiModel>()
    val state: LiveData<UserAddressesUiModel> = mutableState

    /**
     * The snapshot is the list as shown before the row was hidden, so CancelDelete can put it back
     * exactly.
     */
    internal data class PendingDeletion(
            val addressKey: String,
            val userAddressesBeforeDeletion: List<UserAddress>
    )

    /**
     * Holds at most one deletion; a new InitiateDelete commits the previous entry and replaces it.
     */
    internal var pendingAction: PendingDeletion? = null

    /**
     * A one-shot signal, emitted just before a pending deletion is executed because of a tap or
     * back.
     */
    private val mutableEvents = MutableLiveData<Event<Unit>>()

    val events: LiveData<Event<Unit>> = mutableEvents
    /**
     * This is the last published list. InitiateDelete filters from it, and taps look up the tapped
     * address in it by key.
     */
    internal var currentAddresses: List<UserAddress> = emptyList()
    /**
     * This is the last account-only flag from a successful load, reused when the list is
     * republished after a delete or a cancel. It stays false until a load succeeds.
     */
    internal var showOnlyAccount: Boolean = false

    init {
        // The first load is forced, so the loading flag is raised for it. Later refreshes load
        // without it.
        loadUserAddresses(forcePublish = true)
    }

    /**
     * In this method, forcePublish only decides whether the loading flag is raised. It is also
     * passed on to publishAddresses.
     */
    private fun loadUserAddresses(forcePublish: Boolean) {
        viewModelScope.launch {
            if (forcePublish) {
                mutableLoading.value = true
            }

            // Get user addresses in parallel with account check!
            val userAddressesResponse = async {
                getUserAddresses.execute(Unit)
            }
            val showOnlyAccountAddressesResponse = async {
                showOnlyAccountAddressesInteractor.execute(Unit)
            }

            // The account flag is awaited only when the address load succeeds. If the address load
            // fails, state becomes null and the flag's result is never read.
            userAddressesResponse.await()
                    .fold(
                            onError = { _ ->
                                mutableState.value = null
                            },
                            onSuccess = { ua ->
                                val accountOnly: Boolean =
                                        showOnlyAccountAddressesResponse.await().fold(
                                                onError = { false },
                                                onSuccess = { it }
                                        )

                                showOnlyAccount = accountOnly
                                publishAddresses(ua.filter { it.key != pendingAction?.addressKey }, accountOnly, forcePublish)
                            }
                    )

            // This runs after both outcomes, so the loading flag is never left raised.
            mutableLoading.value = false
        }
    }

    // Emits the event, then executes any pending deletion immediately
    private suspend fun executePendingDeletion() {
        // The event is sent before the delete call suspends, so observers hear of it even if the
        // call is slow.
        mutableEvents.value = Event(Unit)
        deletePendingAddress()
    }

    /** Deletes the address whose deletion is pending, if any. */
    internal suspend fun deletePendingAddress() {
        pendingAction?.let {
            // Cleared before the call, so a newer entry set while the call suspends is kept.
            pendingAction = null
            deleteUserAddress.execute(DeleteUserAddressUseCase.DeleteUserAddressParams(it.addressKey))
        }
    }

    /**
     * Refresh, InitiateDelete, ConfirmDelete, taps and back are each handled in their own
     * coroutine. CancelDelete runs synchronously.
     */
    fun handleAction(action: AddressListAction) {
        when (action) {
            is AddressListAction.Refresh -> loadUserAddresses(forcePublish = false)
            is AddressListAction.InitiateDelete -> {
                // Instead of deleting immediately, we set up a pending deletion
                viewModelScope.launch {
                    // The snapshot is taken before filtering. For example, if the list is [A, B]
                    // and B is deleted, the screen shows [A], and [A, B] is kept for undo.
                    val userAddresses = currentAddresses
                    val nonDeletedAddress = userAddresses.filter { it.key != action.key }
                    publishAddresses(nonDeletedAddress, showOnlyAccount, forcePublish = false)
                    // The old entry is swapped out before its delete call runs. If A was already
                    // pending when B is deleted, A is deleted now and B becomes the undoable one.
                    val previous = pendingAction
                    pendingAction = PendingDeletion(action.key, userAddresses)
                    previous?.let {
                        deleteUserAddress.execute(DeleteUserAddressUseCase.DeleteUserAddressParams(it.addressKey))
                    }
                }
            }
            is AddressListAction.CancelDelete -> {
                // Without a pending entry, cancel does nothing. When one exists, the snapshot is
                // republished, which also resets currentAddresses to it.
                pendingAction?.let {
                    publishAddresses(it.userAddressesBeforeDeletion, showOnlyAccount)
                    pendingAction = null
                }
            }
            is AddressListAction.ConfirmDelete -> {
                // Without a pending entry, confirm does nothing. The field is cleared
                // synchronously, so a second confirm finds nothing and cannot delete twice.
                pendingAction?.let {
                    pendingAction = null
                    viewModelScope.launch {
                        // Deletes the entry captured at dispatch; the field is cleared before
                        // the call.
                        deleteUserAddress.execute(DeleteUserAddressUseCase.DeleteUserAddressParams(it.addressKey))
                    }
                }
            }
            is AddressListAction.HandleCellClick -> {
                viewModelScope.launch {
                    // Any pending delete is committed before navigation starts, so the undo window
                    // closes once the user leaves the list.
                    executePendingDeletion()

                    val cell = action.cell
                    val sharedView: View? = action.sharedElementView

                    when (cell) {
                        is AddressListItem.Cell.AccountItem,
                        is AddressListItem.Cell.HomeItem,
                        is AddressListItem.Cell.WorkItem,
                        is AddressListItem.Cell.FavoriteItem -> {
                            // If the key is no longer in currentAddresses, the tap is ignored and
                            // no navigation happens.
                            val ua = currentAddresses.find { it.key == cell.key }
                            if (ua != null) {
                                // Home takes precedence over work, and anything else, account
                                // cells included, is opened as FAVORITE.
                                val addressType = if (ua.isHome()) AddressType.HOME else if (ua.isWork()) AddressType.WORK else AddressType.FAVORITE
                                val detailArgs =
                                        AlriVioArgs(
                                                id = AddressId(ua.id),
                                                userAddressType = addressType,
                                                isNewAddress = false,
                                                sharedElementTransitionName = sharedView?.transitionName,
                                                navigationStackMode =
                                                args.navigationStackMode,
                                                launchContext =
                                                AlriVioArgs
                                                        .LaunchContext
                                                        .FAVORITE_ADDRESSES
                                        )
                                val detailAction =
                                        AlriVioDetailAction(detailArgs)
                                navigate(detailAction, null)
                            }
                        }
                        is AddressListItem.Cell.AddWorkItem -> {
                            openNewAddressDetail(AddressType.WORK, sharedView)
                        }
                        is AddressListItem.Cell.AddHomeItem -> {
                            openNewAddressDetail(AddressType.HOME, sharedView)
                        }
                        is AddressListItem.Cell.AddFavoriteItem -> {
                            openNewAddressDetail(AddressType.FAVORITE, sharedView)
                        }
                    }
                }
            }
            // Like a tap, back commits any pending delete first and only then leaves the screen.
            AddressListAction.Back -> {
                viewModelScope.launch {
                    executePendingDeletion()
                    navigateBack()
                }
            }
        }
    }

    internal fun publishAddresses(
            addresses: List<UserAddress>,
            accountOnly: Boolean,
            forcePublish: Boolean = false
    ) {
        if (!forcePublish) {
            currentAddresses == addresses
        }
        // The list is stored before the rows are built, so later deletes and taps see exactly what
        // was published.
        this@AddressListViewModel.currentAddresses = addresses
        // Only the first home address gets a row. When there is none, an "add home" cell stands in
        // its place, and work is handled the same way below.
        val home =
                addresses.firstOrNull { it.isHome() }
                        ?.let {
                            val title = AddressUiMapper.resolveDisplayName(it, uiMapper.resources.homeLabel)
                            val subtitle = it.details.label ?: uiMapper.resources.defaultLabel
                            AddressListItem.Cell.HomeItem(it.key, title, subtitle)
                        }
                        ?: AddressListItem.Cell.AddHomeItem(uiMapper.resources.addHomeTitle)
        val work =
                addresses.firstOrNull { it.isWork() }
                        ?.let {
                            val title = AddressUiMapper.resolveDisplayName(it, uiMapper.resources.workLabel)
                            val subtitle = it.details.label ?: uiMapper.resources.defaultLabel
                            AddressListItem.Cell.WorkItem(it.key, title, subtitle)
                        }
                        ?: AddressListItem.Cell.AddWorkItem(uiMapper.resources.addWorkTitle)
        val favorites: List<AddressListItem> = buildList {
            // In account-only mode, only account rows are shown: no home, work or favorite rows,
            // no add buttons and no placeholder.
            if (accountOnly) {
                addAll(uiMapper.mapToCells(addresses))
            } else {
                add(home)
                add(work)
                addAll(uiMapper.mapToCells(addresses))
                // Rows are ordered home, work, account rows, the add-favorite button, then
                // favorites. The button therefore always sits above the saved favorites.
                add(AddressListItem.Cell.AddFavoriteItem(uiMapper.resources.addFavoriteTitle))

                addresses
                        .filter { !it.isWork() && !it.isHome() && !it.isAccount() }
                        .map {
                            // The title is the custom label only when it differs from the details
                            // label, and a blank one is kept. For example, "Gym" over details "12
                            // rue X" gives the title "Gym" and the subtitle "12 rue X", while a
                            // label equal to the details label gives a null title.
                            val unlabeled = it.label.takeIf { name -> name != it.details.label }
                            AddressListItem.Cell.FavoriteItem(
                                    it.key,
                                    unlabeled,
                                    it.details.label ?: uiMapper.resources.defaultLabel
                            )
                        }
                        .let { addAll(it) }

                // The placeholder appears only when the list is empty. It is added after the
                // add-home and add-work cells, which are then both shown.
                if (addresses.isEmpty()) {
                    add(AddressListItem.PlaceholderItem)
                }
            }
        }
        mutableState.value =
                UserAddressesUiModel(favorites)
    }

    /**
     * New addresses open the detail screen without an id and with the requested type.
     */
    private fun openNewAddressDetail(type: AddressType, sharedView: View?) {
        val detailArgs =
                AlriVioArgs(
                        id = null,
                        userAddressType = type,
                        isNewAddress = true,
                        sharedElementTransitionName = sharedView?.transitionName,
                        navigationStackMode = args.navigationStackMode,
                        launchContext = AlriVioArgs.LaunchContext.FAVORITE_ADDRESSES
                )
        val detailAction = AlriVioDetailAction(detailArgs)
        navigate(detailAction, null)
    }

    /**
     * Builds the view model from the screen's arguments, with its other dependencies supplied by
     * the implementation.
     */
    interface ViewModelFactory {
        fun create(args: FavoriteAddressesArgs): AddressListViewModel
    }

    /**
     * The arguments bundle must hold a FavoriteAddressesArgs under "args". If it does not, the !!
     * throws when the view model is first created.
     */
    companion object {
        /** The screen's view model, from the arguments its destination was opened with ("args"). */
        fun viewModelFactoryProvider(fragment: Fragment, factory: ViewModelFactory): ViewModelProvider.Factory =
            viewModelFactory { initializer { factory.create(fragment.requireArguments().getParcelable<FavoriteAddressesArgs>("args")!!) } }
    }
}
