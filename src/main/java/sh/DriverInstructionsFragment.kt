package sh

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.billing.form.SelectFieldComposable
import app.billing.form.ValidatedForm
import app.billing.model.DiscountCodeValue
import app.billing.model.FormSection
import app.billing.model.UserField
import app.billing.model.UserTitle
import app.form.AddressField
import app.ui.textfield.FormTextField
import app.ui.textfield.TrailingAction
import app.ui.textfield.fieldStateOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.i18n.phonenumbers.PhoneNumberUtil
import compose.ComposeViewSetup
import fr.quarevan.app.R
import livedata.observeEvent
import theme.AppTheme

/**
 * The driver instructions sheet, the host of [DriverInstructionsViewModel]: the comment
 * for the driver above the booking form ([ValidatedForm]); once validated the form goes back
 * under [REQUEST_KEY].
 */
class DriverInstructionsFragment(
    val viewModelFactory: DriverInstructionsViewModel.Factory,
) : BottomSheetDialogFragment() {

    private val args: DriverInstructionsArgs by lazy {
        val arguments = requireArguments()
        val args = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(ARGS, DriverInstructionsArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable(ARGS)
        }
        requireNotNull(args) { "Missing DriverInstructionsArgs" }
    }

    private val viewModel: DriverInstructionsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory { initializer { viewModelFactory.create(args) } })[DriverInstructionsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                AppTheme {
                    // Nothing is drawn until the user is loaded and the form built.
                    val uiState by viewModel.stateFlow.collectAsState()
                    uiState?.let { Content(it) }
                }
            }
        }

    @androidx.compose.runtime.Composable
    private fun Content(uiState: DriverInstructionsUiState) {
        Column {
            FormTextField(
                label = stringResource(R.string.driver_instructions_comment),
                state = fieldStateOf(uiState.driverCommentErrorMessage),
                trailing = TrailingAction.Clear(uiState.driverComment.isNotEmpty()),
                value = uiState.driverComment,
                onValueChange = { viewModel.onAction(ComposerImpl.BadgeState(AddressField.FormField.Fields.DriverComment, it)) },
                singleLine = false,
                onClear = { viewModel.onAction(ComposerImpl.BadgeState(AddressField.FormField.Fields.DriverComment, "")) },
            )
            ValidatedForm(
                uiModel = SelectFieldComposable(listOf(section(uiState.formState))),
                onValidate = { viewModel.onAction(ComposerImpl.Submit) },
                onUpdatePaymentMethod = {
                    viewModel.onAction(ComposerImpl.CardState(if (it == DiscountCodeValue.ON_BOARD) PaymentMethodItem.OnBoard else PaymentMethodItem.Subscription))
                },
                onUpdateNotifyOptionId = { id -> id?.let { viewModel.onAction(ComposerImpl.SelectNotifyBy(it)) } },
                onUpdateMaxWaitOptionId = { id -> id?.let { viewModel.onAction(ComposerImpl.CreditCardState(it)) } },
                onUpdateTitle = { viewModel.onAction(ComposerImpl.TitleSelected(it == UserTitle.MR)) },
                onUpdateField = { field, text -> viewModel.onAction(fieldAction(field, text, uiState.formState)) },
                onPickPhoneCountry = { viewModel.onAction(ComposerImpl.RegionCodeSelected(it.regionCode)) },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The whole form at once: the sheet opens expanded.
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        viewModel.events.observeEvent(viewLifecycleOwner) { result ->
            setFragmentResult(REQUEST_KEY, bundleOf(KEY to result.form))
            dismiss()
        }
    }

    private fun section(formState: DriverInstructionsFormState): FormSection = when (formState) {
        is DriverInstructionsFormState.Subscription -> FormSection.ValidatedFormComposable(
            paymentMethods = formState.paymentMethods?.mapTo(ArrayList()) { it.toValue() },
            paymentMethod = formState.selectedPaymentMethod.toValue(),
            maxWaitOptions = formState.maxWaitingTimeOptions,
            maxWaitOptionId = formState.selectedMaxWaitingTimeOptionId,
            notifyOptions = formState.notifyByOptions,
            notifyOptionId = formState.selectedNotifyByOptionId,
        )
        is DriverInstructionsFormState.Details -> FormSection.UserFieldsComposable(
            title = if (formState.isTitleSelected) UserTitle.MR else UserTitle.MRS,
            lastName = formState.lastName,
            lastNameError = formState.lastNameErrorMessage,
            lastNameClearable = formState.lastName.isNotEmpty(),
            firstName = formState.firstName,
            firstNameError = formState.firstNameErrorMessage,
            firstNameClearable = formState.firstName.isNotEmpty(),
            phone = formState.phone,
            phoneError = formState.phoneErrorMessage,
            phoneCountryCode = formState.regionCode,
        )
    }

    private fun PaymentMethodItem.toValue() = when (this) {
        PaymentMethodItem.OnBoard -> DiscountCodeValue.ON_BOARD
        PaymentMethodItem.Subscription -> DiscountCodeValue.SUBSCRIPTION
    }

    /** A typed name, or the phone read in the country picked (France by default); a number that can't be read is none. */
    private fun fieldAction(field: UserField, text: String, formState: DriverInstructionsFormState): ComposerImpl = when (field) {
        UserField.LAST_NAME -> ComposerImpl.BadgeState(AddressField.FormField.Fields.LastName, text)
        UserField.FIRST_NAME -> ComposerImpl.BadgeState(AddressField.FormField.Fields.FirstName, text)
        UserField.PHONE -> ComposerImpl.BadgeState(
            AddressField.FormField.Contact.Phone,
            runCatching {
                PhoneNumberUtil.getInstance().parse(text, (formState as? DriverInstructionsFormState.Details)?.regionCode ?: "FR")
            }.getOrNull(),
        )
    }

    companion object {
        const val ARGS = "args"
        const val REQUEST_KEY = "DRIVER_INSTRUCTIONS_REQUEST_KEY"
        const val KEY = "DRIVER_INSTRUCTIONS_BUNDLE_KEY"
    }
}
