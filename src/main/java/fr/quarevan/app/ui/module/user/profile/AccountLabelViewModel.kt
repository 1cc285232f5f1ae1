/*
 * Drives the screen where one user's account label is picked as service level, guest or custom. At
 * start it loads every user, finds the one whose login matches userLogin and derives the first
 * selected category from the stored label's sortOrder. Each change made here goes through
 * updateState, which swaps in a new State copy and republishes a ProfileUiState: Loading while a
 * request runs, Content otherwise. On validation a custom label is checked for length and
 * uniqueness, the final text is resolved, and the update use case is called. Success emits
 * NavigateBack, while failure stores an error message.
 */
package fr.quarevan.app.ui.module.user.profile

import app.logout.ListUsersUseCase
import app.logout.UpdateAccountLabelUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import event.Event
import errors.AppError
import event.AddressListEvent
import format.LabelFormatter
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.user.profile.ProfileUiState.Content.LabelCategory
import kotlinx.coroutines.launch
import app.log.Logger
import app.error.ErrorMessageMapper
import app.model.AccountLabelType
import app.model.User

class AccountLabelViewModel(
    logger: Logger,
    private val userLogin: String,
    private val isEdition: Boolean,
    private val mapper: AccountLabelHelper,
    private val getAllAccounts: ListUsersUseCase,
    private val updateAccountLabel: UpdateAccountLabelUseCase,
    private val genericErrorUiMapper: ErrorMessageMapper
) : BaseViewModel<EditAccountLabelAction, AddressListEvent>(
    logger = logger,
) {
    private val mutableUiState = MutableLiveData<ProfileUiState>()
    val uiState: LiveData<ProfileUiState> = mutableUiState
    private val mutableEvents = MutableLiveData<Event<AccountLabelEvent>>()
    val events: LiveData<Event<AccountLabelEvent>> = mutableEvents

    /**
     * Holds the source data for uiState. uiState only reflects it after updateState runs, so
     * setting this var directly does not refresh the screen.
     */
    var state: State = State(
        isEdition = isEdition,
    )

    init {
        viewModelScope.launch {
            // getOrNull turns a failed load into null. users and targetedUser then stay null, and
            // the category falls back to SERVICE_LEVEL.
            val response = getAllAccounts.execute(Unit).getOrNull()
            val targetedUser = response?.users?.firstOrNull { it.login == userLogin }

            // The account label type is stored as 1 (service level), 2 (guest) or 3 (custom)
            val labelCategory = when (targetedUser?.accountLabel?.sortOrder) {
                2 -> LabelCategory.GUEST
                3 -> LabelCategory.CUSTOM
                else -> LabelCategory.SERVICE_LEVEL
            }

            updateState {
                copy(
                    users = response?.users,
                    targetedUser = targetedUser,
                    selectedLabel = labelCategory,
                    customLabel = customLabel ?: if (labelCategory == LabelCategory.CUSTOM) {
                        // The customLabel on the left keeps any text typed before loading
                        // finished. Only when nothing was typed and the stored category is custom
                        // is the stored title formatted and used.
                        LabelFormatter.format(targetedUser?.accountLabel?.title)
                    } else {
                        null
                    },
                )
            }
        }
    }

    /**
     * Every branch changes state through updateState or navigates away; only OnValidate starts
     * network work.
     */
    fun onAction(action: EditAccountLabelAction) {
        when (action) {
            is EditAccountLabelAction.OnUpdateErrorClose -> {
                // From the account list (edition) or after adding an account: back either way.
                navigateBack()
            }
            is EditAccountLabelAction.OnErrorAcknowledged -> updateState {
                copy(showLoading = false)
            }
            is EditAccountLabelAction.OnLabelCategoryChanged -> updateState {
                copy(selectedLabel = action.clickedCategory)
            }
            is EditAccountLabelAction.OnCustomLabelChanged -> updateState {
                copy(customLabel = action.label)
            }
            is EditAccountLabelAction.OnValidate -> {
                // Both custom checks can fail together, and the second then overwrites the first
                // message. For example, "A" fails the length rule, and if another user already
                // holds "A", the not-unique text is what ends up shown.
                var success = true
                if (state.selectedLabel == LabelCategory.CUSTOM) {
                    val customLabel = state.customLabel
                    // A null label counts as length 0, so an empty custom field is always rejected
                    // here.
                    if (customLabel?.length ?: 0 < 2) {
                        success = false
                        updateState {
                            copy(customLabelError = mapper.context.getString(R.string.label_custom_invalid_length))
                        }
                    }
                    if (customLabel != null && !state.isLabelAvailable(customLabel)) {
                        success = false
                        updateState {
                            copy(customLabelError = mapper.context.getString(R.string.label_custom_invalid_not_unique))
                        }
                    }
                }

                if (success) {
                    // The `?: return` ends validation without feedback when no text can be
                    // resolved, such as when no category is selected yet or the custom text is
                    // null.
                    val label = when (state.selectedLabel) {
                        LabelCategory.SERVICE_LEVEL -> mapper.resolveLabel(state)
                        LabelCategory.GUEST -> mapper.makeUnique(state, mapper.context.getString(R.string.profile_label_guest))
                        LabelCategory.CUSTOM -> state.customLabel
                        null -> null
                    } ?: return

                    // selectedLabel is non-null at this point, since a null category has already
                    // returned above.
                    state.selectedLabel?.let { labelCategory ->
                        updateState { copy(showLoading = true) }
                        // showLoading is set before the launch so the screen shows Loading during
                        // the request.
                        viewModelScope.launch {
                            updateAccountLabel.execute(
                                UpdateAccountLabelUseCase.Request(
                                    userLogin,
                                    label,
                                    when (labelCategory) {
                                        LabelCategory.SERVICE_LEVEL -> AccountLabelType.SERVICE_LEVEL
                                        LabelCategory.GUEST -> AccountLabelType.GUEST
                                        LabelCategory.CUSTOM -> AccountLabelType.CUSTOM
                                    },
                                ),
                            ).handleWithDefaultResponse(
                                onError = ::onUpdateAccountLabelError,
                                onDefaultResponse = {
                                    mutableEvents.value = Event(AccountLabelEvent.NavigateBack)
                                },
                            )
                            // This runs after either callback, so the spinner is cleared on
                            // success as well as after an error.
                            updateState { copy(showLoading = false) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each updateState call republishes, so the screen first leaves Loading and then gets the
     * mapped error message.
     */
    private fun onUpdateAccountLabelError(error: AppError) {
        updateState { copy(showLoading = false) }
        val uiError = genericErrorUiMapper.toUiModel(error)
        updateState { copy(updateLabelError = uiError.message) }
    }

    /**
     * If the lambda returns null, the old state is kept but is still published again.
     */
    private fun updateState(function: State.() -> State?) {
        state = function.invoke(state) ?: state
        mutableUiState.value = state.run {
            if (showLoading) {
                ProfileUiState.Loading(isEdition)
            } else {
                // selectedLabel becomes a map with one entry per category, and only the chosen one
                // is true. With GUEST chosen, only GUEST maps to true.
                ProfileUiState.Content(
                    isEdition = isEdition,
                    selectedLabel = LabelCategory.values().associateWith { selectedLabel == it },
                    serviceLevelLabel = mapper.resolveLabel(this),
                    customLabel = customLabel ?: targetedUser?.let { user ->
                        user.accountLabel.let {
                            // A sortOrder of 3 marks a custom label. A missing label becomes 0, so
                            // no stored title is shown for it.
                            val sortOrder = it?.sortOrder ?: 0
                            val title = LabelFormatter.format(it?.title)
                            if (sortOrder == 3) title else null
                        }
                    },
                    showLoading = showLoading,
                    updateLabelError = updateLabelError,
                    customLabelError = customLabelError,
                )
            }
        }
    }

    /**
     * Immutable snapshot that is changed only through copy inside updateState.
     */
    data class State(
        val isEdition: Boolean = false,
        val users: List<User>? = null,
        val targetedUser: User? = null,
        val selectedLabel: LabelCategory? = null,
        val customLabel: String? = null,
        val connectedUser: User? = null,
        val showLoading: Boolean = false,
        val updateLabelError: String? = null,
        val customLabelError: String? = null,
    ) {
        /**
         * Returns true when there is no target user, and false when the user list is missing.
         * Otherwise it is true only if no other user (by id) already uses the text: their
         * accountLabel title is compared, or their plain label when they have no accountLabel. If
         * user 7 holds the title "Home", then "Home" is unavailable for user 3 but still available
         * for user 7.
         */
        fun isLabelAvailable(label: String): Boolean {
            return targetedUser?.let { currentUser ->
                users?.none {
                    it.id != currentUser.id &&
                            (it.accountLabel?.let {
                                it.title == label
                            } ?: run {
                                it.label == label
                            })
                } ?: false
            } ?: true
        }
    }

    /**
     * Builds a view model for a given login and edition flag. Every other dependency is supplied
     * by whatever implements it.
     */
    interface AccountLabelViewModelFactory {
        fun create(
            userLogin: String,
            isEdition: Boolean,
        ): AccountLabelViewModel
    }
}
