/*
 * Checks a submitted code against the payment and brand rules, and starts the taxi connection only
 * when every check passes. Each rejection either sends one localized message through errorEvent or
 * opens the payment choice, and then stops the submit.
 */
package fr.quarevan.app.ui.module.g7connect

import brand.AppBrand
import livedata.sendEvent
import app.model.booking.isAbo
import fr.quarevan.app.R
import com.google.i18n.phonenumbers.PhoneNumberUtil

internal class G7ConnectValidateAndSubmit(
    private val viewModel: G7ConnectViewModel,
    private val input: G7ConnectEvent.OnSubmit,
) {
    suspend operator fun invoke() {
        val errorEvent = viewModel.errorEvent
        val uiMapper = viewModel.uiMapper
        val code = input.code
        val isCodeValid =
            if (code != null && !code.isBlank() && code.length >= 4) {
                val state = viewModel.state
                val appBrand = viewModel.appBrand
                // When the code cannot be modified and the payment is not allowed, the user is
                // sent to pick a payment instead of seeing an error; when the code can be
                // modified, a disallowed payment gets the invalid payment message.
                if (!state.canModifyCode && !state.isAllowed(appBrand)) {
                    // Ask the user to pick a payment before submitting
                    viewModel.openPaymentChoice()
                    false
                } else if (!viewModel.state.isAllowed(appBrand)) {
                    errorEvent.sendEvent(uiMapper.resources.getString(R.string.g7_connect_error_invalid_payment))
                    false
                } else {
                    // GP accepts at this point. For MOBC with Abo, a phone number is required and
                    // must be a valid number before the reference is validated. MOBC without Abo
                    // validates only the reference.
                    when (appBrand) {
                        AppBrand.GP -> true
                        AppBrand.ABO -> {
                            val phoneNumber = input.phoneNumber
                            if (appBrand.isAbo && phoneNumber == null) {
                                errorEvent.sendEvent(uiMapper.resources.getString(R.string.g7_connect_error_empty_phone))
                                false
                            } else if (appBrand.isAbo && phoneNumber != null) {
                                // isValidNumber checks the number against libphonenumber's
                                // metadata for its region, so a well-formed but unassigned number
                                // still fails.
                                if (!PhoneNumberUtil.getInstance().isValidNumber(phoneNumber)) {
                                    errorEvent.sendEvent(
                                        uiMapper.resources.getString(R.string.g7_connect_error_invalid_phone),
                                    )
                                    false
                                } else {
                                    viewModel.validateReferenceLabel(input.reference)
                                }
                            } else {
                                viewModel.validateReferenceLabel(input.reference)
                            }
                        }
                    }
                }
            } else {
                errorEvent.sendEvent(uiMapper.resources.getString(R.string.g7_connect_error_invalid_code))
                false
            }

        // connectToTaxi receives the whole input, including the code, phone number and reference.
        if (isCodeValid) {
            viewModel.connectToTaxi(input)
        }
    }
}
