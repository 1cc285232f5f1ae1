package fr.quarevan.app.ui.module.user.addresses.detail

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.search.SearchViewModel
import androidx.lifecycle.viewModelScope
import app.form.AddressField
import app.log.Logger
import app.model.AddressDetails
import app.model.AddressType
import app.model.UserAddress
import app.routing.DeleteUserAddressUseCase
import app.routing.GetUserAddressesUseCase
import app.service.PlacesService
import base.BaseViewModel
import event.Event
import fr.quarevan.app.R
import app.error.ErrorResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import livedata.sendEvent
import location.Address as SelectedAddress
import app.alrivio.UserAddressCheckboxUiModel
import app.alrivio.UserAddressFieldUiModel
import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailScreen.ScreenState

/**
 * The saved-address screen (AddressDetailViewModel): one of the user's saved addresses, or a new
 * one, with its label, comment and home or work choice; saves it on the server (a new address by
 * POST, a known one by PUT) or deletes it.
 */
class AlriVioViewModel internal constructor(
    private val args: AlriVioArgs,
    internal val logger: Logger,
    internal val resources: Resources,
    private val getUserAddresses: GetUserAddressesUseCase,
    private val placesService: PlacesService,
    internal val deleteUserAddressUseCase: DeleteUserAddressUseCase,
    /** The screen's texts (AddressDetailResources, from AddressDetailViewModelProvider). */
    internal val res: AddressDetailResources,
) : BaseViewModel<Unit, Unit>(logger) {

    /** The titles that the form's label and address fields show. */
    data class Callbacks(val label: String, val address: String)

    /**
     * The form as the detail's coroutines read it: the saved address's key (null for a new one)
     * and the message of a refused field, which the screen state shows; the rest as
     * buildAddressState reads a loaded saved address.
     */
    data class AddressFormState(
        val favoriteId: String? = null,
        val errorMessage: String? = null,
        val address: usecase.FavoriteUpdate.BaseAddress? = null,
        val title: String? = null,
        val description: String? = null,
        val addressType: AddressType = AddressType.FAVORITE,
        val additionalInfo: String? = null,
        val canBeHome: Boolean = false,
        val canBeWork: Boolean = false,
        val isEditable: Boolean = false,
        val canBeDeleted: Boolean = false,
        val prefillInput: String? = null,
    )

    /** The queue of field errors that the form's observer turns into a message. */
    class ErrorHandler {
        val errorQueue = MutableSharedFlow<ErrorResult>(extraBufferCapacity = 1)
    }

    fun interface Factory {
        /** From the screen's [args] (AlriVioViewModelFactoryLambda reads them from its arguments). */
        fun create(args: AlriVioArgs, handle: SavedStateHandle, searchAddressViewModel: SearchViewModel): AlriVioViewModel
    }

    private val mutableViewState = MutableStateFlow(UserAddressUiModel())
    internal val viewState: StateFlow<UserAddressUiModel> = mutableViewState

    private val mutableScreenState = MutableStateFlow(ScreenState())
    internal val modifierScreenState: StateFlow<ScreenState> = mutableScreenState

    private val mutableAddFavoriteResult = MutableLiveData<Event<UserAddress>>()
    val addFavoriteResult: LiveData<Event<UserAddress>> = mutableAddFavoriteResult

    /** Messages for the user (a failed save or deletion). */
    private val mutableEventStream = MutableLiveData<Event<String>>()
    val eventStream: LiveData<Event<String>> = mutableEventStream

    /** A saved address was deleted. */
    internal val _requestFavoriteDeletedEvent = MutableLiveData<Event<Unit>>()
    val events: LiveData<Event<Unit>> = _requestFavoriteDeletedEvent

    /** The saved address being edited; null for a new one. */
    private var favorite: UserAddress? = null
    /** The address: the one proposed, else the booking's (from the booking detail), else none yet. */
    private var details: AddressDetails? = args.proposedAddress ?: args.bookingAddress?.let { booking ->
        booking.location?.let { location ->
            AddressDetails(
                coordinates = location,
                line1 = listOfNotNull(booking.streetNumber, booking.streetNumberSuffix, booking.streetName).joinToString(" ").ifBlank { null },
                city = booking.city,
                postalCode = booking.zipCode,
                label = booking.label,
            )
        }
    }
    internal var state = AddressFormState()
        set(value) {
            field = value
            mutableScreenState.value = mutableScreenState.value.copy(errorMessage = value.errorMessage)
        }

    internal val handleError = ErrorHandler()

    private var useAsHome = args.userAddressType == AddressType.HOME
    private var useAsWork = args.userAddressType == AddressType.WORK

    init {
        refreshAddress()
    }

    /** Loads the saved address named by the arguments (or starts a new one) and shows it. */
    fun refreshAddress() {
        viewModelScope.launch {
            val id = args.id
            if (id != null) {
                val found = getUserAddresses.execute(Unit).fold(
                    onSuccess = { all -> all.firstOrNull { it.id == id.value || it.key == id.value } },
                    onError = { null },
                )
                if (found == null) {
                    mutableEventStream.sendEvent(resources.getString(R.string.address_error_not_found))
                    navigateBack()
                    return@launch
                }
                favorite = found
                state = state.copy(favoriteId = found.key)
                details = found.details
                useAsHome = found.isHome()
                useAsWork = found.isWork()
            }
            val saved = favorite
            val type = addressType()
            mutableViewState.value = UserAddressUiModel(
                titleRes = if (saved == null) R.string.address_detail_new_title else R.string.address_detail_title,
                label = UserAddressFieldUiModel(
                    label = resources.getString(R.string.address_detail_label),
                    hint = resources.getString(R.string.address_detail_label_hint),
                    text = when (type) {
                        AddressType.HOME -> res.homeTitle
                        AddressType.WORK -> res.workTitle
                        else -> saved?.label
                    },
                    maxCharCount = LABEL_MAX_LENGTH,
                    isEditable = type == AddressType.FAVORITE,
                ),
                address = UserAddressFieldUiModel(
                    label = resources.getString(R.string.address_detail_address),
                    hint = resources.getString(R.string.address_detail_address_hint),
                    text = details?.label ?: details?.line1,
                    maxCharCount = null,
                    isEditable = true,
                ),
                comment = UserAddressFieldUiModel(
                    label = resources.getString(R.string.address_detail_comment),
                    hint = resources.getString(R.string.address_detail_comment_hint),
                    text = saved?.comment,
                    maxCharCount = null,
                    isEditable = true,
                ),
                useAsHome = UserAddressCheckboxUiModel(R.drawable.ic_marker_favorite_home, resources.getString(R.string.address_detail_use_as_home), useAsHome),
                useAsWork = UserAddressCheckboxUiModel(R.drawable.ic_marker_favorite_work, resources.getString(R.string.address_detail_use_as_work), useAsWork),
                isEditable = true,
                canValidate = details != null,
                canDelete = saved != null,
                isLoading = false,
            )
        }
    }

    /** Home and work are named by the app; other addresses by the user. */
    private fun addressType(): AddressType = when {
        useAsHome -> AddressType.HOME
        useAsWork -> AddressType.WORK
        else -> AddressType.FAVORITE
    }

    fun onFieldInput(field: AddressField.FormField, value: String?) {
        val state = mutableViewState.value
        mutableViewState.value = when (field) {
            AddressField.FormField.Text.Label -> state.copy(label = state.label?.copy(text = value))
            AddressField.FormField.Text.Comment -> state.copy(comment = state.comment?.copy(text = value))
            AddressField.FormField.Text.Street -> state.copy(address = state.address?.copy(text = value))
            else -> state // the other forms' fields (area: accounts)
        }
        if (field == AddressField.FormField.Text.Label) {
            mutableScreenState.value = mutableScreenState.value.copy(errorMessage = null)
        }
    }

    fun onFieldFocusChanged(field: AddressField.FormField, focused: Boolean) = Unit

    fun onAddressFieldChanged(field: AddressField.FormField) = Unit

    /** Home and work exclude each other; an address that is neither is a favourite. */
    fun onToggleUseAsHome(checked: Boolean) {
        useAsHome = checked
        if (checked) useAsWork = false
        updateType()
    }

    fun onToggleUseAsWork(checked: Boolean) {
        useAsWork = checked
        if (checked) useAsHome = false
        updateType()
    }

    private fun updateType() {
        val state = mutableViewState.value
        val type = addressType()
        val label = when (type) {
            AddressType.HOME -> res.homeTitle
            AddressType.WORK -> res.workTitle
            else -> favorite?.label?.takeUnless { favorite?.isHome() == true || favorite?.isWork() == true }
        }
        mutableViewState.value = state.copy(
            label = state.label?.copy(text = label, isEditable = type == AddressType.FAVORITE),
            useAsHome = state.useAsHome?.withSelected(useAsHome),
            useAsWork = state.useAsWork?.withSelected(useAsWork),
        )
    }

    /** An address picked in the search becomes the edited address. */
    fun updateAddress(selectedAddress: SelectedAddress) {
        details = AddressDetails(coordinates = selectedAddress.location, label = selectedAddress.name)
        val state = mutableViewState.value
        mutableViewState.value = state.copy(address = state.address?.copy(text = selectedAddress.name), canValidate = true)
    }

    /**
     * A favourite needs a label: an empty one is refused with a message and nothing is sent.
     * Home and work carry the server's tag instead of a label.
     */
    fun onValidate() {
        val state = mutableViewState.value
        val type = addressType()
        val label = state.label?.text?.trim().orEmpty()
        if (type == AddressType.FAVORITE && label.isEmpty()) {
            mutableScreenState.value = mutableScreenState.value.copy(errorMessage = resources.getString(AddressField.FormError.FieldLabel))
            return
        }
        val address = details ?: return
        val comment = state.comment?.text?.trim()?.ifEmpty { null }
        val nickname = label.takeIf { type == AddressType.FAVORITE }
        mutableScreenState.value = mutableScreenState.value.copy(isSaving = true)
        viewModelScope.launch {
            try {
                val saved = favorite
                val result = if (saved == null) {
                    val placeId = placesService.fetchPlaceDetails(address, null).value
                    placesService.saveAddress(placeId, nickname, type, null, null, comment)
                } else {
                    // The address key names the saved address; the label and comment are sent as typed.
                    placesService.autocompleteSearch(type, saved.key, nickname, address, comment)
                }
                mutableAddFavoriteResult.sendEvent(result)
                navigateBack()
            } catch (e: Exception) {
                mutableEventStream.sendEvent(resources.getString(R.string.address_error_save))
            } finally {
                mutableScreenState.value = mutableScreenState.value.copy(isSaving = false)
            }
        }
    }

    /** Asks to confirm before a saved address is deleted. */
    fun onDeleteAddress() {
        val saved = favorite ?: return
        val name = saved.label ?: saved.details.label ?: saved.details.line1.orEmpty()
        mutableViewState.value = mutableViewState.value.copy(
            dialog = UserAddressUiModel.Dialog.ConfirmDeletion(
                message = resources.getString(R.string.alert_dialog_home_favorite_delete_address_message, name),
                confirmText = R.string.address_detail_delete,
                cancelText = R.string.address_detail_cancel,
            ),
        )
    }

    fun onCancelDeletion() {
        mutableViewState.value = mutableViewState.value.copy(dialog = null)
    }

    /** [confirmed]: the user confirmed the deletion; otherwise the dialog only closes. */
    fun onConfirmDeletion(confirmed: Boolean) {
        onCancelDeletion()
        val saved = favorite ?: return
        if (!confirmed) return
        viewModelScope.launch {
            deleteUserAddressUseCase.execute(DeleteUserAddressUseCase.DeleteUserAddressParams(saved.key)).fold(
                onSuccess = {
                    _requestFavoriteDeletedEvent.value = Event(Unit)
                    navigateBack()
                },
                onError = { mutableEventStream.sendEvent(resources.getString(R.string.address_error_delete)) },
            )
        }
    }

    /** The screen's events (AddressDetailEvent), as its Compose actions and Java callbacks send them. */
    fun onEvent(event: AddressDetailEvent) {
        when (event) {
            AddressDetailEvent.SelectFromRecentAddresses -> navigate(ActionOnlyNavDirections(R.id.recentAddressesFragment))
            is AddressDetailEvent.SetAddressEvent -> updateAddress(event.address)
            is AddressDetailEvent.OnFieldInput -> onFieldInput(event.field, event.input)
            is AddressDetailEvent.ToggleUseAsHomeEvent -> onToggleUseAsHome(event.isSelected)
            is AddressDetailEvent.ToggleUseAsWorkEvent -> onToggleUseAsWork(event.isSelected)
            // This screen asks no street number: the address comes whole from the search.
            is AddressDetailEvent.StreetNumberEvent -> Unit
            is AddressDetailEvent.FieldFocusChangedEvent -> onFieldFocusChanged(event.field, event.isFocused)
            AddressDetailEvent.ValidateEvent -> onValidate()
            AddressDetailEvent.BackEvent -> onBack()
            AddressDetailEvent.DeleteEvent -> onDeleteAddress()
            AddressDetailEvent.CancelDeletionEvent -> onCancelDeletion()
            AddressDetailEvent.ConfirmDeletionEvent -> onConfirmDeletion(true)
        }
    }

    fun onBack() = navigateBack()

    fun onBackNavigation() = navigateBack()

    fun navigateUp() = navigateBack()

    /** Look on the map is not in the build yet: the screen offers no map. */
    fun navigateToMap(value: Boolean) = Unit

    private companion object {
        const val LABEL_MAX_LENGTH = 20
    }
}
