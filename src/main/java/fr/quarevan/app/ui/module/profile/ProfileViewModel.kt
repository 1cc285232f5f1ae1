/*
 * Drives a profile edit screen. On creation it loads the current user, derives phone rules from
 * the user's notify options, checks the prefilled email and phone, and publishes a display model.
 * Input from onAction and onEvent goes to handleAction, which checks fields, submits changes
 * through the update use case, or opens a country picker. Every check goes through validateField,
 * which reads the flags in state, posts an error or field event, and records per-field validity
 * that drives formValid. State is an immutable InternalContentState replaced by copy, so
 * updateNotifyFlags must run before any phone check that depends on it.
 */
package fr.quarevan.app.ui.module.profile

import app.form.AddressField
import app.form.AddressField.FormError
import app.form.AddressField.FormField
import app.form.FormErrorMapper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import event.Event
import base.BaseViewModel
import app.error.ErrorMessageMapper
import app.error.GenericErrorUiModel
import app.log.Logger
import app.logout.ContactValidationUseCase
import app.logout.GetCurrentUserUseCase
import app.model.User
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import livedata.post
import fr.quarevan.app.R
import fr.quarevan.app.data.model.Opt
import monitoring.Monitor
import kotlinx.coroutines.launch
import java.util.Locale

class ProfileViewModel(
    logger: Logger,
    private val getCurrentUserInteractor: GetCurrentUserUseCase,
    private val updateInteractor: ContactValidationUseCase,
    private val mapper: ProfileUiMapper,
    private val monitor: Monitor,
    private val errorUiMapper: ErrorMessageMapper,
    private val formValidator: AddressField,
    private val formErrorMapper: FormErrorMapper
): BaseViewModel<ProfileAction, PickCountryNavigator.PickCountryDestination>(logger) {

    /**
     * Set only by updateUiModel, which does nothing while no user has been loaded.
     */
    private val _uiModel: MutableLiveData<AboProfileUiModel> = MutableLiveData()
    val uiModel: LiveData<AboProfileUiModel> = _uiModel

    private val _errorUiEvent: MutableLiveData<Event<GenericErrorUiModel>> = MutableLiveData()
    val errorUiEvent: LiveData<Event<GenericErrorUiModel>> = _errorUiEvent

    private val _closeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val closeEvent: LiveData<Event<Unit>> = _closeEvent

    private val _formErrorEvent: MutableLiveData<Event<AboProfileUiModel.FormErrorUiModel>> = MutableLiveData()
    val formErrorEvent: LiveData<Event<AboProfileUiModel.FormErrorUiModel>> = _formErrorEvent

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading

    private val _formValid: MutableLiveData<Boolean> = MutableLiveData()
    val formValid: LiveData<Boolean> = _formValid

    /**
     * Receives a field when its check finds no errors, the counterpart of formErrorEvent.
     */
    private val _fieldErrorEvent: MutableLiveData<Event<FormField>> = MutableLiveData()
    val fieldErrorEvent: LiveData<Event<FormField>> = _fieldErrorEvent

    /**
     * Replaced through copy on every change and never mutated in place; each field shapes how
     * later checks behave.
     */
    var state: InternalContentState = InternalContentState()

    init {
        viewModelScope.launch {
            val userAbosResult = getCurrentUserInteractor(Unit)
            // A failed load only posts the mapped error; user is then null and the rest of the
            // block is skipped, so uiModel stays unset.
            userAbosResult.fold({ }, { _errorUiEvent.post(errorUiMapper.toUiModel(it)) })
            val user = userAbosResult.getOrNull()?.user

            if (user != null) {
                // The first enabled option wins, otherwise the first option at all, so phone rules
                // are set even when nothing is enabled.
                val optionToCheck = user.notifyOptions.firstOrNull { it.enabled == true }
                    ?: user.notifyOptions.firstOrNull()

                updateNotifyFlags(optionToCheck?.value)

                // The user must be stored before the checks, because email being required and
                // phone being required both read state.user.
                state = state.copy(user = user)
                val form = mapper.buildForm(user)
                // Phone is checked only when email passes, matching the order used in Validate.
                if (validateField(form.email, FormField.EmailField.Email)) {
                    validateField(form.phone, FormField.PhoneField.Phone)
                }
                updateUiModel()
            }
        }
    }

    fun onAction(action: ProfileAction) = handleAction(action)

    /** A field's listener reports its value: it is checked as when the user leaves the field. */
    fun onEvent(event: ProfileEvent) = when (event) {
        is ProfileEvent.FieldChanged -> handleAction(
            ProfileAction.OnExitField(
                event.value,
                if (event.uiField == form.FormField.Input.Text.TextField.EMAIL) FormField.EmailField.Email else FormField.PhoneField.Phone,
            )
        )
    }

    /**
     * onAction and onEvent both end here; each branch either changes state, runs a check,
     * navigates or submits.
     */
    fun handleAction(action: ProfileAction) {
        when (action) {
            is ProfileAction.Validate -> {
                val inputForm = action.form
                val currentUser = state.user
                // With no loaded user this is null, so any input counts as changed.
                val currentForm = currentUser?.let { mapper.buildForm(it) }
                // Submitting a form equal to the one built from the stored user does nothing: no
                // check, no request, no event.
                if (currentForm != inputForm) {
                    val validEmail = validateField(inputForm.email, FormField.EmailField.Email)
                    // The && short-circuits, so with a bad email the phone is not checked and its
                    // error is not shown.
                    if (validEmail && validateField(inputForm.phone, FormField.PhoneField.Phone)) {
                        val request = with(inputForm) { ContactValidationUseCase.Request(email, phone, selectedNotifyOptionId, selectedWaitingOptionId) }
                        // Set before the coroutine starts and cleared after the result, whether it
                        // succeeds or fails.
                        _loading.value = true
                        viewModelScope.launch {
                            val result = updateInteractor(request)
                            result
                                .fold(
                                    { _closeEvent.post(Unit) },
                                    { _errorUiEvent.post(errorUiMapper.toUiModel(it)) }
                                )
                            _loading.value = false
                        }
                    }
                }
            }

            is ProfileAction.Dismissed -> {
                // Region order: a region picked earlier, then the region libphonenumber derives
                // from the user's phone, then the device locale's country.
                val regionCode = state.selectedRegionCode ?: state.user?.contact?.phone
                    ?.let { PhoneNumberUtil.getInstance().getRegionCodeForNumber(it) }
                    ?: Locale.getDefault().country
                navigate(PickCountryNavigator.PickCountryDestination.PickCountry(regionCode))
            }

            is ProfileAction.PhoneRegionCodeSelected ->
                state = state.copy(selectedRegionCode = action.regionCode)

            is ProfileAction.OnExitField ->
                validateField(action.fieldContent, action.field)

            is ProfileAction.OnNotifyChanged -> {
                val selectedOptionId = action.notifyOptionId
                // An id matching none of the options gives null, which turns both phone flags off.
                val selectedOption = state.user?.notifyOptions
                    ?.firstOrNull { it.id == selectedOptionId }
                updateNotifyFlags(selectedOption?.value)
                // The phone is checked again because whether it is required or must be mobile has
                // just changed.
                validateField(action.currentPhoneNumber, FormField.PhoneField.Phone)
            }
        }
    }

    /**
     * Validates a field of the form based on the various states of the form.
     *
     * @param field The field to validate (phone or email).
     * @param value The current value of the field to validate.
     *
     * @return true if the field is valid, false otherwise.
     */
    private fun validateField(value: Any?, field: FormField): Boolean {
        val errors = if (field == FormField.PhoneField.Phone) {
            // A phone is required when the notify option needs one or when the user's userName
            // already holds a phone number.
            val shouldNotifyAsPhone = (state.isNotifyOptionRequirePhone || state.user?.userName?.phoneNumber != null)
            formValidator.validatePhone(value = value as? PhoneNumber, field = field, isMobileRequired = state.shouldPhoneBeMobile, isRequired = shouldNotifyAsPhone)
        } else if (field == FormField.EmailField.Email) {
            val emailOfUser = (value as? String)
            val preExistingUserEmail = state.user?.userName?.email
            // The email is required only if the user already had a non-blank email, so a user
            // without one may leave it empty.
            val isRequired = preExistingUserEmail != null && preExistingUserEmail.isNotBlank()
            // If email was not in the original user entry in the form for instance you cannot set it as required
            val originalErrors = formValidator.validateEmail(emailOfUser, field).toMutableList()
            // An empty, optional email yields no errors. Otherwise the checker's verdict is added,
            // e.g. "abc" with no Empty error may gain Invalid.
            if (!isRequired && originalErrors.contains(FormError.Empty)) emptyList() else {
                if (!formValidator.emailChecker.isValid(emailOfUser)) originalErrors.add(FormError.Invalid)
                originalErrors
            }
        }
        else throw IllegalStateException("No such field in this form")
        if (errors.isNotEmpty()) {
            // Only the first error is shown.
            val firstError = errors.first()
            val isPhoneField = field is FormField.PhoneField.Phone
            // Example: an SMS option is selected and a landline is entered, so the first error is
            // NotMobile and the mobile-specific message is used.
            val isNotMobile = firstError is FormError.NotMobile && state.shouldPhoneBeMobile && isPhoneField
            // An empty phone while the notify option needs one gets the no-SMS message instead of
            // the generic empty text.
            val needForNotifyOpt = firstError is FormError.Empty && state.isNotifyOptionRequirePhone && isPhoneField
            val errorMessage = when {
                isNotMobile -> mapper.context.getString(R.string.profile_error_not_mobile)
                needForNotifyOpt -> mapper.context.getString(R.string.profile_error_no_sms)
                else -> formErrorMapper.map(firstError)
            }
            _formErrorEvent.post(AboProfileUiModel.FormErrorUiModel(field, errorMessage))
        } else _fieldErrorEvent.post(field)

        val fieldsInError = state.fieldsInError.toMutableMap()
        // The value is true when the field has no errors, and each call overwrites the entry for
        // its field.
        fieldsInError.put(field, errors.isEmpty())
        state = state.copy(fieldsInError = fieldsInError)
        // formValid is true only when every recorded field passed its last check; both start as
        // true in InternalContentState.
        _formValid.value = state.fieldsInError.values.all { it }
        return errors.isEmpty()
    }

    /** Calls the mapper to make the current uiModel and post it through the liveData. */
    private fun updateUiModel() {
        val user = state.user ?: return
        // Name order: accountName if not blank, else "first last" when both exist, else the
        // non-blank one, else "". Example: firstName "Ana" and blank lastName give "Ana".
        val userName = user.accountName.takeIf { !it.isNullOrBlank() } ?: with(user.userName) {
            if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) "$firstName $lastName"
            else if (!firstName.isNullOrBlank()) firstName
            else lastName?.takeIf { !it.isNullOrBlank() }
        } ?: ""
        val form = mapper.buildForm(user)
        // Wrapped in Event so the observer can fill the inputs once and not again on redelivery.
        val profileForm = Event(form)

        val notificationOptions = mutableListOf<AboProfileUiModel.OptionUiModel>().apply {
            // Options are sorted by order and at most three are kept: the first, the second and
            // the last. With five options, indexes 0, 1 and 4 are shown.
            user.notifyOptions.toMutableList().takeIf { it.isNotEmpty() }
                ?.sortedBy(Opt::order)
                ?.run {
                    this.getOrNull(0)?.let(mapper::toOptionUiModel)?.let(::add)
                    this.getOrNull(1)?.let(mapper::toOptionUiModel)?.let(::add)
                    if (this.size > 2) this.last().let(mapper::toOptionUiModel).let(::add)
                }
        }.takeIf { it.isNotEmpty() }

        val waitingOptions = mutableListOf<AboProfileUiModel.OptionUiModel>().apply {
            // Same three-item choice as for notify options, but in the list's own order, unsorted.
            user.waitOpts.toMutableList().takeIf { it.isNotEmpty() }
                ?.run {
                    this.getOrNull(0)?.let(mapper::toOptionUiModel)?.let(::add)
                    this.getOrNull(1)?.let(mapper::toOptionUiModel)?.let(::add)
                    if (this.size > 2) this.last().let(mapper::toOptionUiModel).let(::add)
                }
        }.takeIf { it.isNotEmpty() }

        _uiModel.value = AboProfileUiModel(
            accountName = userName,
            inputForm = profileForm,
            notifyOptions = notificationOptions,
            waitingOptions = waitingOptions
        )
    }

    /** Helper to update the flags responsible for various phone validation. */
    private fun updateNotifyFlags(value: String?) {
        // "NotifSMS" needs a mobile phone and "NotifPh" needs any phone; any other value, null
        // included, clears both rules.
        val shouldBeMobile = value == "NotifSMS"
        val isNotifyOptionWithPhone =  value == "NotifSMS" || value == "NotifPh"
        state = state.copy(
            shouldPhoneBeMobile = shouldBeMobile,
            isNotifyOptionRequirePhone = isNotifyOptionWithPhone
        )
    }

    /**
     * fieldsInError starts with both fields valid, so formValid can be true before any check has
     * run.
     */
    data class InternalContentState(
        val user: User? = null,
        val selectedRegionCode: String? = null,
        val fieldsInError: Map<FormField, Boolean> = mapOf(
            FormField.PhoneField.Phone to true,
            FormField.EmailField.Email to true
        ),
        val shouldPhoneBeMobile: Boolean = false,
        val isNotifyOptionRequirePhone: Boolean = false
    )
}
