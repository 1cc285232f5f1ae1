/*
 * Holds what the g7 connect screen renders: text and phone values, whether the code and the
 * payment can be edited, the service level summary, and the section visibility flags computed by
 * G7ConnectUiModelMapper. FieldErrorUiModel pairs a form field with its error message.
 */
package fr.quarevan.app.ui.module.g7connect

import androidx.annotation.StringRes
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import form.FormValidator
import fr.quarevan.app.R
import summary.SummaryUiModel.ServiceLevelItem.SummaryServiceLevel

data class G7ConnectUiModel(
    val canModifyCode: Boolean,
    @StringRes val descriptionRes: Int = R.string.g7_code_instructions,
    val featureVisibilities: FeatureVisibilities,
    val paymentType: String?,
    val phoneNumber: PhoneNumber?,
    val referenceHint: String?,
    val summaryServiceLevel: SummaryServiceLevel,
    val isPaymentEditable: Boolean,
) {
    data class FieldErrorUiModel(
        val field: FormValidator.Field,
        val error: String,
    )

    data class FeatureVisibilities(
        val shouldShowNightCab: Boolean,
        val shouldShowCgu: Boolean,
        val shouldShowPayment: Boolean,
        val shouldShowAddCard: Boolean,
        val shouldShowPhone: Boolean,
        val shouldShowReference: Boolean,
    )
}
