package fr.quarevan.app.ui.module.profile

import app.form.AddressField.FormField
import fr.quarevan.app.ui.module.profile.AboProfileUiModel.FormInputUiModel
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import java.io.Serializable

/**
 * Actions of the profile screen.
 */
sealed class ProfileAction {

    /**
     * Action sent when the phone prefix is clicked.
     */
    object Dismissed : ProfileAction()

    /**
     * Action for field exit.
     *
     * @property fieldContent The new field content.
     * @property field The field which has been exit, provided by [FormField] value.
     */
    data class OnExitField(val fieldContent: Serializable?, val field: FormField) : ProfileAction()

    /**
     * Action for when the "notify" option has changed.
     *
     * @property notifyOptionId The notify option identifier.
     * @property currentPhoneNumber The current phone number.
     */
    data class OnNotifyChanged(val notifyOptionId: String?, val currentPhoneNumber: PhoneNumber?) : ProfileAction()

    /**
     * Action for validating the profile.
     *
     * @property form The user profile form.
     */
    data class Validate(val form: FormInputUiModel) : ProfileAction()

    /**
     * Action for when the region code has been selected.
     *
     * @property regionCode The selected region code.
     */
    data class PhoneRegionCodeSelected(val regionCode: String) : ProfileAction()
}
