package fr.quarevan.app.ui.module.profile

import event.Event
import app.form.AddressField.FormField
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/**
 * Model of Abo Profile UI
 */
data class AboProfileUiModel(
    /**
     * The account name value.
     */
    val accountName: String? = null,
    /**
     * Form model input.
     */
    val inputForm: Event<FormInputUiModel>? = null,
    /**
     * The list of notify options.
     */
    val notifyOptions: List<OptionUiModel>? = null,

    /**
     * The list of waiting options.
     */
    val waitingOptions: List<OptionUiModel>? = null
) {
    /**
     * Model of Abo Profile Form Input
     *
     * @property phone The phone number.
     * @property email The email.
     * @property selectedNotifyOptionId The selected notify option identifier.
     * @property selectedWaitingOptionId The selected waiting option identifior.
     */
    data class FormInputUiModel(
        val phone: PhoneNumber?,
        val email: String,
        val selectedNotifyOptionId: String?,
        val selectedWaitingOptionId: String?,
    )

    /**
     * Model of Option
     *
     * @property id The identifier.
     * @property text The text to be displayed.
     */
    data class OptionUiModel(
        val id: String,
        val text: String?
    )

    /**
     * Object for errors in the form/
     *
     * @property field The field with error.
     * @property error The error message.
     */
    data class FormErrorUiModel(
        val field: FormField,
        val error: String,
    )
}
