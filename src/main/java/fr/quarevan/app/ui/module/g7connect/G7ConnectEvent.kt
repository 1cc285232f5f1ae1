/*
 * Lists the events the connect screen sends to its view model through handleAction, as one sealed
 * hierarchy so that a when over them can be exhaustive. Objects carry no data, while data classes
 * carry the field values, results or flags that the view model needs. The phone input listener
 * sends the country pick and field exit events. The started-lifecycle location collector sends one
 * location update for each state it receives.
 */
package fr.quarevan.app.ui.module.g7connect

import app.cardauth.ScreenResult
import form.FormValidator
import app.model.Coordinates
import java.io.Serializable
import android.os.Bundle
import form.TrackedField
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

sealed class G7ConnectEvent {
    data object Refresh : G7ConnectEvent()
    /**
     * Sent when the phone input is left, with whatever the input holds as content, which may be
     * null, and the field it came from.
     */
    data class OnExitField(
        val fieldContent: Serializable?,
        val field: FormValidator.Field
    ) : G7ConnectEvent()

    /**
     * Carries the region code the phone input shows when the country picker is requested.
     */
    data class OnPickPhoneCountry(val currentRegionCode: String) : G7ConnectEvent()
    data class OnCabCodeChanged(val code: String?) : G7ConnectEvent()
    data object OnAddCard : G7ConnectEvent()
    data object OnContactReferent : G7ConnectEvent()
    /**
     * Sent once for each location state collected while the fragment is at least STARTED.
     */
    data class OnLocationUpdated(val location: Coordinates) : G7ConnectEvent()
    data class OnPaymentCardAuthenticationResult(val result: ScreenResult) : G7ConnectEvent()
    data object OnEditServiceLevel : G7ConnectEvent()
    data object OnEditPayment : G7ConnectEvent()
    /**
     * Every value is nullable, so the handler must cope with a submit where any input is missing.
     */
    data class OnSubmit(
        val code: String?,
        val reference: String?,
        val phoneNumber: PhoneNumber?,
        val acceptTerms: Boolean?
    ) : G7ConnectEvent()

    data class OnBluetoothPermissionsResult(val areAllPermissionsGranted: Boolean) : G7ConnectEvent()
    data object OnBluetoothEnabled : G7ConnectEvent()
    data object OnG7ConnectMoreInfo : G7ConnectEvent()
    data object OnAcknowledgeG7ConnectDisable : G7ConnectEvent()
    data object OnUserFocusCabCode : G7ConnectEvent()
    data object OnPositiveConnectedTaxi : G7ConnectEvent()
    data object OnTermsMoreInfo : G7ConnectEvent()

    // The connect screen's view events (G7ConnectFragment): each leads to one of the actions above.
    data object OnSummaryClicked : G7ConnectEvent()
    data class OnFragmentResult(val bundle: Bundle) : G7ConnectEvent()
    data object OnBackClicked : G7ConnectEvent()
    data class OnPhoneChanged(val phoneNumber: String) : G7ConnectEvent()
    data class OnPhoneFocusChanged(val field: FormState.FormField, val hasFocus: Boolean) : G7ConnectEvent()
    data object OnCountryClicked : G7ConnectEvent()
    data class OnFieldFocusChanged(val field: TrackedField, val hasFocus: Boolean) : G7ConnectEvent()
    data class OnFieldTextChanged(val field: TrackedField, val text: String) : G7ConnectEvent()
    data class OnCodeFocusChanged(val hasFocus: Boolean) : G7ConnectEvent()
    data class OnCodeChanged(val code: String) : G7ConnectEvent()
    data class OnFormFocused(val hasFocus: Boolean) : G7ConnectEvent()
    data object OnLoginClicked : G7ConnectEvent()
    data object OnRegisterAccountClicked : G7ConnectEvent()
    data class OnSubmitReferenceClicked(val reference: String) : G7ConnectEvent()
    data object OnHelpClicked : G7ConnectEvent()
    /**
     * Holds one granted flag for each permission key in the result.
     */
    data class OnBluetoothPermissionResult(val result: Map<String, Boolean>) : G7ConnectEvent()
    /** A fragment result whose content is not read (DefaultResultLambda). */
    data object FragmentResultReceived : G7ConnectEvent()
    /** The Bluetooth activation came back with RESULT_OK (G7ConnectActivityResultCallback). */
    data object ActivityResultOk : G7ConnectEvent()
}

/** The connect form's fields, as its phone input reports them. */
class FormState {
    /**
     * GSM_PHONE is the only field, the one that OnPhoneFocusChanged reports.
     */
    enum class FormField { GSM_PHONE }
}
