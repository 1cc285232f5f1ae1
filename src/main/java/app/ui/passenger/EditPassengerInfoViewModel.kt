package app.ui.passenger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.form.AddressField
import app.form.FormConfig
import app.form.FormField
import app.log.Logger
import app.logout.PassengerValidator
import app.logout.UpdatePhoneNumberUseCase
import base.BaseViewModel
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import event.Event
import kotlinx.coroutines.launch
import livedata.sendEvent
import monitoring.Monitor

/**
 * The passenger sheet: the name and phone of who travels, checked as they are typed; a
 * valid form goes back as [EditPassengerInfoResult], after saving the phone on the account when
 * the user asked for it.
 */
@Suppress("UNUSED_PARAMETER")
class EditPassengerInfoViewModel(
    logger: Logger,
    orderDraft: OrderDraft,
    private val passengerValidator: PassengerValidator,
    private val updatePhoneNumberUseCase: UpdatePhoneNumberUseCase,
    val monitor: Monitor,
    formField: FormField,
    formConfig: FormConfig,
    longValue: Long,
    args: EditPassengerInfoArgs,
) : BaseViewModel<EditPassengerAction, Nothing>(logger) {

    fun interface ViewModelFactory {
        fun create(args: EditPassengerInfoArgs): EditPassengerInfoViewModel
    }

    data class State(
        val userName: String?,
        val phone: PhoneNumber?,
        val regionCode: String?,
        /** The phone as typed, which may not read as a number yet. */
        val phoneText: String?,
        val fields: Map<AddressField.FormField, FieldState> = emptyMap(),
        val canSubmit: Boolean = false,
        val askSavePhoneNumberBeforeSubmitting: Boolean = false,
        val savePhoneNumber: Boolean = false,
    ) {
        sealed class FieldState {
            data object Valid : FieldState()
            data class Invalid(val message: String) : FieldState()
        }
    }

    /** The sheet's state in the 6-field shape EditPassengerDefaultStateMapper copies: its last flag set says to save the phone. */
    data class EditPassengerInfoState(
        val userName: String?,
        val phone: PhoneNumber?,
        val regionCode: String?,
        val phoneText: String?,
        val askSavePhoneNumberBeforeSubmitting: Boolean = false,
        val savePhoneNumber: Boolean = false,
    )

    private val util = PhoneNumberUtil.getInstance()
    private val savePhoneIfNeeded = args.savePhoneIfNeeded
    private val initialPhone = args.phone

    private val state = MutableLiveData(
        validated(
            State(
                userName = args.name,
                phone = args.phone,
                regionCode = args.phone?.let { util.getRegionCodeForNumber(it) } ?: DEFAULT_REGION,
                phoneText = args.phone?.let { util.format(it, PhoneNumberUtil.PhoneNumberFormat.NATIONAL) },
            ),
        ),
    )

    val uiModel: LiveData<EditPassengerInfoUiModel> = state.map { s ->
        EditPassengerInfoUiModel(
            userName = s.userName,
            userNameError = (s.fields[NAME] as? State.FieldState.Invalid)?.message,
            regionCode = s.regionCode,
            phone = s.phone,
            phoneError = (s.fields[PHONE] as? State.FieldState.Invalid)?.message,
            canSubmit = s.canSubmit,
            askSavePhoneNumberBeforeSubmitting = s.askSavePhoneNumberBeforeSubmitting,
        )
    }

    private val mutableResult = MutableLiveData<Event<EditPassengerInfoResult>>()
    val result: LiveData<Event<EditPassengerInfoResult>> = mutableResult

    fun dispatch(action: EditPassengerAction) = onAction(action)

    fun onAction(action: EditPassengerAction) {
        val current = state.value ?: return
        when (action) {
            is EditPassengerAction.OnUpdateField -> when (action.field) {
                NAME -> update(BookingsEventHandler(action.fieldContent as String?, 0)(current) as State)
                PHONE -> (action.fieldContent as String?).let { text ->
                    update(current.copy(phoneText = text, phone = parse(text, current.regionCode)))
                }
                else -> Unit
            }
            is EditPassengerAction.OnUpdatePhoneCountry ->
                update(current.copy(regionCode = action.countryId, phone = parse(current.phoneText, action.countryId)))
            EditPassengerAction.OnEditPhoneClick -> current.phone?.let(::onEditPhoneClick)
            is EditPassengerAction.SavePhoneNumberBeforeSubmitting -> state.value = current.copy(savePhoneNumber = action.shouldSave)
            EditPassengerAction.Validate -> submit(current)
        }
    }

    private fun submit(current: State) {
        if (!current.canSubmit) return
        viewModelScope.launch {
            val phone = current.phone
            if (phone != null && current.askSavePhoneNumberBeforeSubmitting && current.savePhoneNumber) {
                updatePhoneNumberUseCase(UpdatePhoneNumberUseCase.Request(phone))
            }
            mutableResult.sendEvent(EditPassengerInfoResult(current.userName.orEmpty().trim(), phone))
        }
    }

    private fun update(newState: State) {
        state.value = validated(newState)
    }

    /** Checks every field; the form can go when all are valid. */
    private fun validated(s: State): State {
        val fields = linkedMapOf<AddressField.FormField, State.FieldState>(
            NAME to fieldState(passengerValidator.validateName(s.userName)),
            PHONE to fieldState(passengerValidator.validatePhone(s.phone, s.phoneText)),
        )
        return s.copy(
            fields = fields,
            canSubmit = fields.all { it.value is State.FieldState.Valid },
            askSavePhoneNumberBeforeSubmitting = savePhoneIfNeeded && s.phone != null && s.phone != initialPhone,
        )
    }

    private fun fieldState(error: String?) = error?.let(State.FieldState::Invalid) ?: State.FieldState.Valid

    /** [text] read as a number of [regionCode] (or with its own international prefix); null when it cannot be. */
    private fun parse(text: String?, regionCode: String?): PhoneNumber? {
        if (text.isNullOrBlank()) return null
        return try {
            util.parse(text, regionCode ?: DEFAULT_REGION)
        } catch (e: NumberParseException) {
            null
        }
    }

    private companion object {
        const val DEFAULT_REGION = "FR"
        val NAME: AddressField.FormField = AddressField.FormField.Name.Kind.NAME
        val PHONE: AddressField.FormField = AddressField.FormField.PhoneField.Phone
    }
}
