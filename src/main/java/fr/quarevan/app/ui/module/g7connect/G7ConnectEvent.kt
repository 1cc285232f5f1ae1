package fr.quarevan.app.ui.module.g7connect

import app.cardauth.ScreenResult
import form.FormValidator
import app.model.Coordinates
import java.io.Serializable
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/**
 * Every action the view model receives through handleAction.
 */
sealed class G7ConnectEvent {
    data object Refresh : G7ConnectEvent()
    /**
     * fieldContent is a nullable Serializable so one event can carry a value from any field type.
     */
    data class OnExitField(
        val fieldContent: Serializable?,
        val field: FormValidator.Field
    ) : G7ConnectEvent()

    data class OnPickPhoneCountry(val currentRegionCode: String) : G7ConnectEvent()
    data class OnCabCodeChanged(val code: String?) : G7ConnectEvent()
    data object OnAddCard : G7ConnectEvent()
    data object OnContactReferent : G7ConnectEvent()
    data class OnLocationUpdated(val location: Coordinates) : G7ConnectEvent()
    data class OnPaymentCardAuthenticationResult(val result: ScreenResult) : G7ConnectEvent()
    data object OnEditServiceLevel : G7ConnectEvent()
    data object OnEditPayment : G7ConnectEvent()
    /**
     * All values may be null, so the receiver must handle missing form input.
     */
    data class OnSubmit(
        val code: String?,
        val reference: String?,
        val phoneNumber: PhoneNumber?,
        val acceptTerms: Boolean?
    ) : G7ConnectEvent()

    /**
     * True only when all requested Bluetooth permissions were granted.
     */
    data class OnBluetoothPermissionsResult(val areAllPermissionsGranted: Boolean) : G7ConnectEvent()
    data object OnBluetoothEnabled : G7ConnectEvent()
    data object OnG7ConnectMoreInfo : G7ConnectEvent()
    data object OnAcknowledgeG7ConnectDisable : G7ConnectEvent()
    data object OnUserFocusCabCode : G7ConnectEvent()
    data object OnPositiveConnectedTaxi : G7ConnectEvent()
    data object OnTermsMoreInfo : G7ConnectEvent()
}
