/*
 * Routes a one-argument callback to one of five branches chosen by callbackId, casting target and
 * p1 to the types each branch expects. Branch 1 handles a failed pre-order request on
 * PaymentChoiceFragment. Branch 2 clears a form field's error. Branch 3 applies a service level's
 * radar zoom to the camera state of AddressViewModel. The fallback branch builds a new
 * BrilaNoState and is reached from ActionDispatcher's price branch through id 4. Branch 3 returns
 * Unit or null, and the fallback returns the copied state. The other branches return Unit.
 */
package app.address

import app.camera.CameraZoom
import app.error.ErrorResult
import app.errors.RequestError
import app.event.ErrorMessageEvent
import app.form.AddressField
import livedata.sendEvent
import app.logging.logTag
import app.injection2.AddressViewModel
import app.model.ServiceLevel
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.UiStatePublisher
import fr.quarevan.app.ui.module.profile.AboProfileFragment

/** Shared callback whose behaviour is selected by [callbackId]. */
class ErrorHandlerFunction(val target: Any, val callbackId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (callbackId) {
            0 -> { (target as EditPassengerInfoViewModel).applyEntries(p1 as t.l_2) }
            1 -> {
                val error = p1 as ErrorResult
                val paymentChoice = target as PaymentChoiceFragment
                // Loading is switched off and published before the error is examined, so both
                // error paths start from a non-loading state.
                paymentChoice.uiState = paymentChoice.uiState.copy(isLoading = false)
                zk.f_2.b(androidx.lifecycle.r0_2.a(paymentChoice), null, null, UiStatePublisher(paymentChoice, null), 3)
                // A Rejected error becomes an inline error notice in uiState, which is published
                // again. Any other error is sent as an ErrorMessageEvent and logged under the
                // fragment's log tag.
                if (error is RequestError.Rejected) {
                    paymentChoice.uiState = paymentChoice.uiState.copy(
                        notice = PaymentChoiceFragment.UiState.Notice.Error(paymentChoice.errorMessageMapper.map(error).message)
                    )
                    zk.f_2.b(androidx.lifecycle.r0_2.a(paymentChoice), null, null, UiStatePublisher(paymentChoice, null), 3)
                } else {
                    val events = paymentChoice.events
                    val errorHandler = paymentChoice.errorHandler
                    events.sendEvent(ErrorMessageEvent(errorHandler.errorMessageMapper.map(error).message))
                    val tag = logTag(paymentChoice)
                    val message = "createPreOrder failed :" + error.message
                    paymentChoice.logger.info(tag, message)
                }
            }
            2 -> {
                val field = p1 as AddressField.FormField
                val fragment = target as AboProfileFragment
                // Only Phone and Email are handled. Any other field throws IllegalStateException
                // instead of being ignored.
                if (field == AddressField.FormField.Contact.Phone) {
                    fragment.binding.phoneInput.setError(null, false)
                } else {
                    if (field != AddressField.FormField.Identity.Email) {
                        throw IllegalStateException("Field not present in this form")
                    }
                    fragment.binding.emailInputLayout.setError(null)
                }
            }
            3 -> {
                val serviceLevel = p1 as ServiceLevel
                val viewModel = target as AddressViewModel
                viewModel.logger.info("New radar zoom level value : ${serviceLevel.radarZoomLevel?.value}", null)
                val radarZoomLevel = serviceLevel.radarZoomLevel
                // When there is no radar zoom level, the camera zoom is left unchanged and the
                // branch returns null instead of Unit.
                if (radarZoomLevel != null) {
                    val uiState = viewModel.uiState
                    // The state value is replaced by a copy with a fixed camera zoom, and every
                    // other field carries over.
                    uiState.value = uiState.value.copy(cameraZoom = CameraZoom.Fixed(radarZoomLevel.value))
                    return Unit
                }
                return null
            }
            else -> {
                // In this branch target is the EstimatedPrice and p1 is the state. The returned
                // copy changes only estimatedPrice.
                return (p1 as BrilaNoViewModel.BrilaNoState).copy(
                    estimatedPrice = target as BrilaNoViewModel.BrilaNoState.PriceState.EstimatedPrice
                )
            }
        }
        return Unit
    }
}
