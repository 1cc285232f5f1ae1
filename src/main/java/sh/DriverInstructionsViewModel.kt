/*
 * Holds a driver-instructions form in one of two shapes, State.Abo or State.Gp, chosen once at
 * start from uiMapper.customerType and filled from the current user and any form passed in args.
 * The UI sends ComposerImpl actions to onAction, which writes a copy of the state with the new
 * value and, for field edits, schedules a delayed revalidation. Submit validates every field of
 * the active shape and then posts the built form as an event. All writes go through the single
 * MutableStateFlow state, which ViewStateFlow maps into DriverInstructionsUiState for stateFlow,
 * so stored validation results reach the UI on every change.
 */
package sh

import event.Event
import app.form.AddressField
import app.form.FormErrorMapper
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import event.AddressListEvent
import base.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.log.Logger
import app.logout.GetCurrentUserUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.model.MembershipInfo
import app.model.mapMembershipInfos

/**
 * Built through Factory with the args for one screen, while the other dependencies are injected.
 * validationDelay is the wait, in milliseconds, before an edited field is revalidated, and
 * uiMapper both picks the form shape and supplies resources and UI item mapping.
 */
class DriverInstructionsViewModel @AssistedInject constructor(
    logger: Logger,
    private val getCurrentUser: GetCurrentUserUseCase,
    private val uiMapper: SettingsItem,
    private val formValidator: AddressField,
    private val formErrorMapper: FormErrorMapper,
    private val validationDelay: Long,
    @Assisted private val args: DriverInstructionsArgs,
) : BaseViewModel<ComposerImpl, AddressListEvent>(logger) {

    /**
     * Callers supply only DriverInstructionsArgs, and injection provides the rest of the
     * constructor.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: DriverInstructionsArgs): DriverInstructionsViewModel
    }

    /**
     * Pending delayed revalidation. Each field edit cancels the previous job, so only the last
     * edit made within validationDelay gets validated.
     */
    private var job: Job? = null

    /**
     * Null until init has loaded the user and built the form. While it is null, the UI state is
     * null as well.
     */
    private val state = MutableStateFlow<State?>(null)

    /**
     * SharingStarted.Eagerly keeps stateFlow.value current even with no subscriber. Each State is
     * mapped by ViewStateCollector, and null maps to null.
     */
    val stateFlow: StateFlow<DriverInstructionsUiState?> = ViewStateFlow(state, this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Written only by submitForm, once per Submit that passes validation, with the form built from
     * the state at that time.
     */
    private val mutableEvents = MutableLiveData<Event<OrderTrackingViewModel>>()
    val events: LiveData<Event<OrderTrackingViewModel>> = mutableEvents

    init {
        viewModelScope.launch {
            // Returns if the current user cannot be loaded; state then stays null, and every action
            // that needs a particular form returns or does nothing.
            val user = getCurrentUser.execute(Unit).getOrNull()
                ?.user ?: return@launch

            // Ordinal 1 selects the subscription form, ordinal 0 the on-board form
            val newState = when (uiMapper.customerType.ordinal) {
                // Fields not set by a prefilled Subscription page fall back to the option marked
                // selected. The first { it.selected } calls expect at least one marked option in
                // each list and throw NoSuchElementException otherwise.
                1 -> {
                    // args.form is reused only if it already is a Subscription page. Any other
                    // form, or null, leaves every field to its default.
                    val subscriptionPage = args.form as? PaymentCardAuthenticationPage.Subscription

                    val notifyByOptions = mapMembershipInfos(user.notifyOptions)
                    val maxWaitingTimeOptions = mapMembershipInfos(user.waitOpts)
                    // validatedFields is seeded with DriverComment so that later edits of it pass
                    // the containsKey check in updateValidation.
                    State.Abo(
                        selectedNotifyByOptionId = subscriptionPage?.selectedNotifyByOptionId ?: (notifyByOptions.first { it.selected }.id),
                        selectedMaxWaitingTimeOptionId = subscriptionPage?.selectedMaxWaitingTimeOptionId
                            ?: (maxWaitingTimeOptions.first { it.selected }.id),
                        paymentMethods = user.paymentTypes.mapNotNull {
                            // Payment type codes other than "O" and "N" are dropped, so
                            // paymentMethods may be empty.
                            when (it.code) {
                                "O" ->
                                    PaymentCardAuthenticationPage.Subscription.PaymentMethod.SUBSCRIPTION
                                "N" ->
                                    PaymentCardAuthenticationPage.Subscription.PaymentMethod.ON_BOARD
                                else -> null
                            }
                        },
                        driverComment = subscriptionPage?.driverComment.orEmpty(),
                        addressComment = subscriptionPage?.addressComment,
                        maxWaitingTimeOptions = maxWaitingTimeOptions,
                        notifyByOptions = notifyByOptions,
                        selectedPaymentMethod = subscriptionPage?.selectedPaymentType
                            ?: PaymentCardAuthenticationPage.Subscription.PaymentMethod.SUBSCRIPTION,
                        validatedFields = mapOf(
                            AddressField.FormField.Fields.DriverComment to State.FieldValidation.Validated,
                        ),
                    )
                }
                0 -> {
                    // An OnBoard page in args prefills the contact and comment fields, and
                    // regionCode always starts null. The four seeded keys are the fields whose
                    // later edits get revalidated.
                    val onBoardPage = args.form as? PaymentCardAuthenticationPage.OnBoard

                    State.Gp(
                        driverComment = onBoardPage?.driverComment.orEmpty(),
                        addressComment = onBoardPage?.addressComment,
                        title = onBoardPage?.title,
                        firstName = onBoardPage?.firstName,
                        lastName = onBoardPage?.lastName,
                        phone = onBoardPage?.phone,
                        regionCode = null,
                        validatedFields = mapOf(
                            AddressField.FormField.Contact.Phone to State.FieldValidation.Validated,
                            AddressField.FormField.Fields.FirstName to State.FieldValidation.Validated,
                            AddressField.FormField.Fields.LastName to State.FieldValidation.Validated,
                            AddressField.FormField.Fields.DriverComment to State.FieldValidation.Validated,
                        )
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Published before validateAll, because validation reads and writes state.value and
            // does nothing while it is null.
            state.value = newState

            // Validates at once, so a prefilled but invalid form shows its errors and isFormValid
            // from the first UI state.
            validateAll()
        }
    }

    /**
     * Each branch replaces state with a copy. Because MutableStateFlow compares values by equals,
     * an action that leaves the state equal emits nothing.
     */
    fun onAction(action: ComposerImpl) {
        when (action) {
            is ComposerImpl.TitleSelected -> {
                // Title exists only in State.Gp, so on any other state the action is ignored. The
                // stored title is the resource string picked by action.male, and the UI mapping
                // later compares it against resource strings.
                val current = state.value as? State.Gp ?: return
                val resources = uiMapper.resources
                val title = if (action.male) resources.getString(2132017977) else resources.getString(2132017974)
                state.value = current.copy(title = title)
            }
            is ComposerImpl.RegionCodeSelected -> {
                val current = state.value as State.Gp
                // Unlike a field edit, this does not schedule revalidation, and validatePhone is
                // not given the region code.
                state.value = current.copy(regionCode = action.regionCode)
            }
            is ComposerImpl.BadgeState -> {
                // The edited value arrives untyped and is cast to the type each field holds. A
                // value of the wrong type becomes null, except for the address, where it is
                // ignored.
                val field = action.field
                when (field) {
                    is AddressField.FormField.Fields.DriverComment -> {
                        // driverComment is non-null in both shapes, so a null or non-String value
                        // clears it to an empty string.
                        val driverComment = action.value as? String
                        state.value = when (val current = state.value) {
                            is State.Abo -> current.copy(driverComment = driverComment.orEmpty())
                            is State.Gp -> current.copy(driverComment = driverComment.orEmpty())
                            else -> current
                        }
                    }
                    is AddressField.FormField.Fields.Address -> {
                        val addressComment = action.value as? String
                        // A null or non-String value leaves the address comment as it was, unlike
                        // the other fields, which are set to null.
                        if (addressComment != null) {
                            state.value = when (val current = state.value) {
                                is State.Abo -> current.copy(addressComment = addressComment)
                                is State.Gp -> current.copy(addressComment = addressComment)
                                else -> current
                            }
                        }
                    }
                    is AddressField.FormField.Fields.FirstName -> {
                        val firstName = action.value as? String
                        // First name, last name and phone exist only in State.Gp. On State.Abo
                        // these edits change nothing, but they still schedule revalidation below.
                        when (val current = state.value) {
                            is State.Gp -> state.value = current.copy(firstName = firstName)
                            else -> {}
                        }
                    }
                    is AddressField.FormField.Fields.LastName -> {
                        val lastName = action.value as? String
                        when (val current = state.value) {
                            is State.Gp -> state.value = current.copy(lastName = lastName)
                            else -> {}
                        }
                    }
                    is AddressField.FormField.Contact.Phone -> {
                        val phone = action.value as? PhoneNumber
                        when (val current = state.value) {
                            is State.Gp -> state.value = current.copy(phone = phone)
                            else -> {}
                        }
                    }
                    else -> {}
                }
                // Cancelling the previous job drops its pending validation. If field A is edited
                // and then field B within validationDelay, only B is validated.
                job?.cancel()
                job = viewModelScope.launch {
                    // Address is never added to validatedFields, because both validate methods
                    // throw for it, so its edits are never validated.
                    updateValidation(field)
                }
            }
            is ComposerImpl.Submit -> {
                // Every field in the list is validated, so each invalid field shows its error.
                val isValid = validateAll()
                // Nothing is submitted while any field has an error. The errors shown are the ones
                // validateAll has just stored.
                if (!isValid) return
                viewModelScope.launch {
                    submitForm()
                }
            }
            is ComposerImpl.CardState -> {
                // Payment method, waiting time and notify option belong only to State.Abo. On
                // other states these actions are ignored, and none of them triggers validation.
                val current = state.value as? State.Abo ?: return
                // This maps the UI item back to the stored enum. The when expression has no else
                // branch, so it must stay exhaustive over PaymentMethodItem.
                val paymentMethod = when (action.paymentMethod) {
                    is PaymentMethodItem.OnBoard ->
                        PaymentCardAuthenticationPage.Subscription.PaymentMethod.ON_BOARD
                    is PaymentMethodItem.Subscription ->
                        PaymentCardAuthenticationPage.Subscription.PaymentMethod.SUBSCRIPTION
                }
                state.value = current.copy(selectedPaymentMethod = paymentMethod)
            }
            is ComposerImpl.CreditCardState -> {
                val current = state.value as? State.Abo ?: return
                // The id is stored as given and is not checked against maxWaitingTimeOptions.
                state.value = current.copy(selectedMaxWaitingTimeOptionId = action.maxWaitingTime)
            }
            is ComposerImpl.SelectNotifyBy -> {
                val current = state.value as? State.Abo ?: return
                state.value = current.copy(selectedNotifyByOptionId = action.notifyBy)
            }
        }
    }

    /**
     * Expects state to be State.Abo, since the cast throws otherwise, and accepts only
     * DriverComment. It stores the first error, mapped to a message, or Validated, and returns
     * true when there were no errors.
     */
    fun validateSubscriptionField(field: AddressField.FormField): Boolean {
        val current = state.value as State.Abo
        if (field != AddressField.FormField.Fields.DriverComment) {
            throw IllegalStateException("No such field $field in this form")
        }
        val validation = formValidator.errorsFor(
            value = current.driverComment,
            field = AddressField.FormField.Fields.DriverComment
        )
        if (validation.isNotEmpty()) {
            // Only the first error is stored, even when several are returned.
            val first = validation.first()
            val error = formErrorMapper.map(first)
            putValidationResult(field, State.FieldValidation.Error(error))
        } else {
            putValidationResult(field, State.FieldValidation.Validated)
        }
        return validation.isEmpty()
    }

    /**
     * Same pattern for State.Gp across its four validated fields. Phone goes through validatePhone
     * with two false flags, and the others go through errorsFor. If errorsFor returns two errors
     * for FirstName, the first is mapped and stored as Error, and the method returns false.
     */
    fun validateOnBoardField(field: AddressField.FormField): Boolean {
        val current = state.value as State.Gp
        val errors = when (field) {
            AddressField.FormField.Contact.Phone -> formValidator.validatePhone(current.phone, field, false, false)
            AddressField.FormField.Fields.FirstName -> formValidator.errorsFor(value = current.firstName, field = field)
            AddressField.FormField.Fields.LastName -> formValidator.errorsFor(value = current.lastName, field = field)
            AddressField.FormField.Fields.DriverComment -> formValidator.errorsFor(value = current.driverComment, field = field)
            else -> throw IllegalStateException("No such field $field in this form")
        }
        if (errors.isNotEmpty()) {
            val first = errors.first()
            val error = formErrorMapper.map(first)
            putValidationResult(field, State.FieldValidation.Error(error))
        } else {
            putValidationResult(field, State.FieldValidation.Validated)
        }
        return errors.isEmpty()
    }

    /**
     * Merges one result into a copy of validatedFields and writes a new state, which recomputes
     * the UI state. When state is null the result is dropped, because the else branch keeps null.
     */
    fun putValidationResult(field: AddressField.FormField, validation: State.FieldValidation) {
        val previous = state.value?.validatedFields?.toMutableMap() ?: mutableMapOf()
        previous[field] = validation
        state.value = when (val current = state.value) {
            is State.Abo -> current.copy(validatedFields = previous)
            is State.Gp -> current.copy(validatedFields = previous)
            else -> current
        }
    }

    /**
     * Copies the selections, comments and contact fields into a page. The option lists,
     * paymentMethods and regionCode are not carried over.
     */
    private fun submitForm() {
        val form = when (val current = state.value) {
            is State.Abo -> PaymentCardAuthenticationPage.Subscription(
                addressComment = current.addressComment,
                driverComment = current.driverComment,
                selectedNotifyByOptionId = current.selectedNotifyByOptionId,
                selectedMaxWaitingTimeOptionId = current.selectedMaxWaitingTimeOptionId,
                selectedPaymentType = current.selectedPaymentMethod,
            )
            is State.Gp -> PaymentCardAuthenticationPage.OnBoard(
                addressComment = current.addressComment,
                driverComment = current.driverComment,
                title = current.title,
                firstName = current.firstName,
                lastName = current.lastName,
                phone = current.phone,
            )
            null -> return
        }
        // The event carries the page inside OrderTrackingViewModel, and observers of events
        // receive it.
        mutableEvents.value = Event(OrderTrackingViewModel(form))
    }

    /**
     * Returns true only when every field of the active shape validates, and false while state is
     * null.
     */
    fun validateAll(): Boolean {
        return when (state.value) {
            is State.Abo -> {
                // Holds only one field, so the short-circuiting of all skips nothing.
                listOf(
                    AddressField.FormField.Fields.DriverComment,
                ).all { validateSubscriptionField(it) }
            }
            is State.Gp -> {
                // map runs before all, so every field is validated and has its result stored,
                // whereas all alone would stop at the first invalid field. FirstName invalid and
                // the rest valid gives [false, true, true, true], which returns false after all
                // four results are stored.
                listOf(
                    AddressField.FormField.Fields.FirstName,
                    AddressField.FormField.Fields.LastName,
                    AddressField.FormField.Contact.Phone,
                    AddressField.FormField.Fields.DriverComment,
                ).map { validateOnBoardField(it) }.all { it }
            }
            else -> false
        }
    }

    /**
     * Runs inside job. Cancellation during the delay is what drops superseded edits. State is read
     * after the wait, so the latest value is validated.
     */
    private suspend fun updateValidation(field: AddressField.FormField) {
        delay(validationDelay)
        val current = state.value ?: return
        if (!current.validatedFields.containsKey(field)) return
        // Exhaustive over the two subclasses once null is excluded. The Boolean results are
        // ignored, since only the stored validation matters here.
        when (current) {
            is State.Abo -> validateSubscriptionField(field)
            is State.Gp -> validateOnBoardField(field)
        }
    }

    /**
     * Both shapes are data classes that are changed only by copy, so the StateFlow sees each
     * change as a new, comparable value.
     */
    sealed class State {

        /**
         * Result of each field's last validation. A field missing from the map counts as valid in
         * isFormValid and is skipped by updateValidation.
         */
        abstract val validatedFields: Map<AddressField.FormField, FieldValidation>

        /**
         * The option lists come from the user's membership infos, and the selected ids refer to
         * their entries. paymentMethods holds only the codes that init maps.
         */
        data class Abo(
            val driverComment: String,
            val addressComment: String?,
            val maxWaitingTimeOptions: List<MembershipInfo>,
            val selectedMaxWaitingTimeOptionId: String,
            val notifyByOptions: List<MembershipInfo>,
            val selectedNotifyByOptionId: String,
            val paymentMethods: List<PaymentCardAuthenticationPage.Subscription.PaymentMethod>?,
            val selectedPaymentMethod: PaymentCardAuthenticationPage.Subscription.PaymentMethod,
            override val validatedFields: Map<AddressField.FormField, FieldValidation>
        ) : State()

        /**
         * Error holds the message already produced by formErrorMapper. Any Error in
         * validatedFields makes isFormValid false.
         */
        sealed class FieldValidation {
            data class Error(val message: String) : FieldValidation()
            data object Validated : FieldValidation()
        }

        /**
         * title holds a resource string set by TitleSelected or the prefilled page, and regionCode
         * is set only by RegionCodeSelected.
         */
        data class Gp(
            val driverComment: String,
            val addressComment: String?,
            val title: String?,
            val firstName: String?,
            val lastName: String?,
            val phone: PhoneNumber?,
            val regionCode: String?,
            override val validatedFields: Map<AddressField.FormField, FieldValidation>
        ) : State()
    }

    /**
     * A cold flow that does work only while collected, which here is the single eager collection
     * by stateIn. Each State from stateSource is turned into a UI state with the owner's uiMapper.
     */
    private class ViewStateFlow(
        private val stateSource: Flow<State?>,
        private val viewModel: DriverInstructionsViewModel,
    ) : Flow<DriverInstructionsUiState?> {
        override suspend fun collect(collector: FlowCollector<DriverInstructionsUiState?>) {
            return stateSource.collect(ViewStateCollector(collector, viewModel))
        }

        private class ViewStateCollector(
            private val downstream: FlowCollector<DriverInstructionsUiState?>,
            private val owner: DriverInstructionsViewModel,
        ) : FlowCollector<State?> {
            /**
             * Runs for every state emission and rebuilds the whole UI state, taking each field's
             * error message from uiMapper.errorMessage.
             */
            override suspend fun emit(value: State?) {
                val uiMapper = owner.uiMapper
                val uiState = when (value) {
                    is State.Abo -> {
                        // isFormValid is true unless some stored validation is an Error, so fields
                        // never validated do not make the form invalid.
                        DriverInstructionsUiState(
                            isFormValid = value.validatedFields.values.none { it is State.FieldValidation.Error },
                            driverCommentErrorMessage = uiMapper.errorMessage(value, AddressField.FormField.Fields.DriverComment),
                            addressCommentErrorMessage = uiMapper.errorMessage(value, AddressField.FormField.Fields.Address),
                            formState = DriverInstructionsFormState.Subscription(
                                maxWaitingTimeOptions = uiMapper.toUiItems(value.maxWaitingTimeOptions),
                                selectedMaxWaitingTimeOptionId = value.selectedMaxWaitingTimeOptionId
                                    ?: value.maxWaitingTimeOptions.first().id,
                                notifyByOptions = uiMapper.toUiItems(value.notifyByOptions),
                                selectedNotifyByOptionId = value.selectedNotifyByOptionId
                                    ?: value.notifyByOptions.first().id,
                                paymentMethods = value.paymentMethods?.map {
                                    // Converts each stored enum to its PaymentMethodItem, the
                                    // reverse of the CardState branch in onAction, and keeps a
                                    // null list as null.
                                    when (it) {
                                        PaymentCardAuthenticationPage.Subscription.PaymentMethod.ON_BOARD ->
                                            PaymentMethodItem.OnBoard
                                        PaymentCardAuthenticationPage.Subscription.PaymentMethod.SUBSCRIPTION ->
                                            PaymentMethodItem.Subscription
                                    }
                                },
                                selectedPaymentMethod = when (value.selectedPaymentMethod) {
                                    PaymentCardAuthenticationPage.Subscription.PaymentMethod.ON_BOARD ->
                                        PaymentMethodItem.OnBoard
                                    PaymentCardAuthenticationPage.Subscription.PaymentMethod.SUBSCRIPTION ->
                                        PaymentMethodItem.Subscription
                                }
                            ),
                            driverComment = value.driverComment,
                            addressComment = value.addressComment,
                        )
                    }
                    is State.Gp -> {
                        // Computed the same way as for State.Abo, so only stored Error entries
                        // make the form invalid.
                        val isFormValid = value.validatedFields.values.none { it is State.FieldValidation.Error }
                        val driverCommentErrorMessage =
                            uiMapper.errorMessage(value, AddressField.FormField.Fields.DriverComment)
                        val addressCommentErrorMessage =
                            uiMapper.errorMessage(value, AddressField.FormField.Fields.Address)
                        val resources = uiMapper.resources
                        val title = value.title
                        // isTitleSelected relies on && binding tighter than ||. It is true when
                        // title equals one of the first three resource strings, or when it differs
                        // from every string in the && chain, as a null title does.
                        DriverInstructionsUiState(
                            isFormValid = isFormValid,
                            formState = DriverInstructionsFormState.Details(
                                isTitleSelected =
                                    title == resources.getString(2132017977) ||
                                    title == resources.getString(2132017979) ||
                                    title == resources.getString(2132017978) ||
                                    title != resources.getString(2132017974) &&
                                    title != resources.getString(2132017976) &&
                                    title != resources.getString(2132017976) &&
                                    title != resources.getString(2132017973) &&
                                    title != resources.getString(2132017972),
                                firstName = value.firstName.orEmpty(),
                                firstNameErrorMessage = uiMapper.errorMessage(value, AddressField.FormField.Fields.FirstName),
                                lastName = value.lastName.orEmpty(),
                                lastNameErrorMessage = uiMapper.errorMessage(value, AddressField.FormField.Fields.LastName),
                                phone = value.phone,
                                regionCode = value.regionCode,
                                phoneErrorMessage = uiMapper.errorMessage(value, AddressField.FormField.Contact.Phone),
                            ),
                            driverComment = value.driverComment,
                            driverCommentErrorMessage = driverCommentErrorMessage,
                            addressComment = value.addressComment,
                            addressCommentErrorMessage = addressCommentErrorMessage,
                        )
                    }
                    // No state has been built yet, so the UI state is null too.
                    null -> null
                }
                // Every mapped value is passed on, and stateIn's StateFlow drops those equal to
                // its current value.
                downstream.emit(uiState)
            }
        }
    }
}
