package sh

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.form.AddressField
import app.form.FormErrorMapper
import app.logout.GetCurrentUserUseCase
import app.model.Cart
import app.ui.context.getComponent
import brand.AppBrand
import com.google.i18n.phonenumbers.PhoneNumberUtil
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The public's form: the names are required and a number libphonenumber refuses is invalid; a valid form gives the passenger. */
@RunWith(RobolectricTestRunner::class)
class DriverInstructionsViewModelTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun theOnBoardFormRefusesMissingNamesAndABadPhoneThenGivesThePassenger() {
        StartHost.startBackend()
        StartHost.signIn(compose)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val component = app.getComponent()
        val viewModel = DriverInstructionsViewModel(
            component.logger, GetCurrentUserUseCase(component.logger, component.userRepository),
            SettingsItem(app.resources, AppBrand.GP), AddressField, FormErrorMapper(app.resources), 0L,
            DriverInstructionsArgs(null),
        )
        StartHost.idleUntil { viewModel.stateFlow.value != null }
        val details = { viewModel.stateFlow.value!!.formState as DriverInstructionsFormState.Details }
        // The form opens checked: the first name is missing.
        assertEquals(app.getString(R.string.errorRequired), details().firstNameErrorMessage)
        assertFalse(viewModel.stateFlow.value!!.isFormValid)

        val phone = PhoneNumberUtil.getInstance()
        viewModel.onAction(ComposerImpl.BadgeState(AddressField.FormField.Fields.FirstName, "Jeanne"))
        viewModel.onAction(ComposerImpl.BadgeState(AddressField.FormField.Fields.LastName, "Martin"))
        viewModel.onAction(ComposerImpl.BadgeState(AddressField.FormField.Contact.Phone, phone.parse("01 00", "FR")))
        viewModel.onAction(ComposerImpl.Submit)
        StartHost.idle()
        assertEquals(app.getString(R.string.form_error_invalid), details().phoneErrorMessage)
        assertNull(viewModel.events.value)

        viewModel.onAction(ComposerImpl.BadgeState(AddressField.FormField.Contact.Phone, phone.parse("06 12 34 56 78", "FR")))
        viewModel.onAction(ComposerImpl.Submit)
        StartHost.idleUntil { viewModel.events.value != null }
        val form = viewModel.events.value!!.consume()!!.form
        assertEquals(Cart.Club.Guest(null), form.toClub())
        assertEquals(Cart.Passenger.PassengerInfo("Jeanne Martin", "+33612345678"), form.toPassenger())
    }
}
