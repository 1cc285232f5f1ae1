package fr.quarevan.app.ui.module.booking.edit

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.colors.ThemeHost.ThemedContainer
import base.BaseFragment
import kotlin.reflect.KProperty
import booking.edit.callbacks.BookingEditionCellActions
import booking.edit.callbacks.BookingEditionRefreshLambda
import com.google.i18n.phonenumbers.PhoneNumberUtil
import compose.ComposeViewSetup
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceSheet
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateResult
import livedata.observeEvent
import modify.ModifyBookingResult
import options.OptionsResult
import viewmodel.viewModel as assistedViewModels
import waitingoption.WaitingOptionResultViewModel

/**
 * The booking edition (from the booking detail's "Modifier"): the booking's fields, its reference
 * and validate. A change the backend took goes back to the detail under
 * BOOKING_EDITED_REQUEST_KEY, with the booking's id under BOOKING_EDITED_BUNDLE_KEY.
 */
class BookingEditionFragment(
    private val viewModelFactory: BrilaNoViewModel.Factory,
    private val dialogFactory: BookingEditionDialog.DialogFactory,
    private val sharedViewModelProvider: shared.SharedViewModelProvider,
) : BaseFragment<BrilaNoViewModel>() {

    val waitingOptionResultViewModel: WaitingOptionResultViewModel by activityViewModels()

    override val viewModel: BrilaNoViewModel by assistedViewModels {
        booking.edit.callbacks.LoadBookingStateAction(BookingEditionFactory(viewModelFactory).creator, this@BookingEditionFragment).invoke() as BrilaNoViewModel
    }

    /** The view model, for the edition's Java callbacks. */
    fun viewModel(): BrilaNoViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                ThemedContainer {
                    val state by viewModel.uiState.collectAsState()
                    BrilaNoContent(
                        uiState = state,
                        modifier = Modifier.testTag("booking_edition"),
                        // Leaving asks first: the discard dialog's "OK" sends the back action on.
                        onBack = { BookingEditionRefreshLambda(this@BookingEditionFragment).invoke(Unit) },
                        actions = cellActions(this@apply),
                    )
                }
            }
        }

    /**
     * The form's cells: each opens its choice through the edition's actions; validate (the
     * reference typed and the terms box) goes through TextFieldChangeListener.
     */
    private fun cellActions(view: ComposeView) = BookingEditionCellActions(
        onDate = { booking.edit.callbacks.ShowDateSelectionAction(this).invoke() },
        onPickUp = { viewModel.onAction(BookingEditionAction.PickUpClicked) },
        onDropOff = { booking.edit.callbacks.ShowRouteAction(this).invoke() },
        onPriceAndDuration = { booking.edit.callbacks.ShowPromoAction(this).invoke() },
        onVehicle = { booking.edit.callbacks.ShowVehicleAction(this).invoke() },
        onCoffee = { viewModel.onAction(BookingEditionAction.CoffeeToggled) },
        onOption = { booking.edit.callbacks.ShowServiceAction(this).invoke() },
        // The waiting option's row stays hidden in the edition (BookingEditionUi.tag).
        onWaitingOption = { booking.edit.callbacks.NoOpAction().invoke() },
        onPassenger = { booking.edit.callbacks.ShowPassengerAction(this).invoke() },
        onPassengerPhone = { booking.edit.callbacks.ShowContactAction(this).invoke() },
        onDriverInstruction = { booking.edit.callbacks.ShowCommentAction(this).invoke() },
        onPaymentChoice = { booking.edit.callbacks.ShowPaymentInfoAction(this).invoke() },
        // The terms' text opens nothing in the edition: its box is ticked beside it.
        onTermsOfUse = { booking.edit.callbacks.EmptyAction().invoke() },
        onValidate = booking.edit.callbacks.TextFieldChangeListener(view, this),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The backend has taken the change when the update hands its arguments on.
        viewModel.modifyBooking.observeEvent(viewLifecycleOwner) {
            viewModel.onAction(BookingEditionAction.ModifyResultReceived(ModifyBookingResult.Success(it.bookingId)))
        }
        viewModel.bookingModified.observeEvent(viewLifecycleOwner) {
            setFragmentResult("BOOKING_EDITED_REQUEST_KEY", bundleOf("BOOKING_EDITED_BUNDLE_KEY" to it))
        }
        viewModel.errorDialog.observeEvent(viewLifecycleOwner) { showError(it.message) }
        // The date sheet's choice.
        parentFragmentManager.setFragmentResultListener(SelectTripDateResult.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            (result.getSerializable(SelectTripDateResult.BUNDLE_KEY) as? SelectTripDateResult.DateSelected)
                ?.let { viewModel.onAction(BookingEditionAction.TripDateSelected(it.date)) }
        }
        // The payment choice sheet's card.
        parentFragmentManager.setFragmentResultListener(PaymentChoiceSheet.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            @Suppress("DEPRECATION")
            result.getParcelable<PaymentChoiceSheet>(PaymentChoiceSheet.KEY)?.let { viewModel.onPaymentChoice(it) }
        }
        viewModel.referentError.observeEvent(viewLifecycleOwner) { showError(it.message) }
        // The sheets the edition opens are the ordering's: the passenger, the ride option.
        viewModel.screenNavigation.observeEvent(viewLifecycleOwner) { screen ->
            when (screen) {
                is BookingEditionUi.Navigation.PassengerContact -> app.ui.passenger.EditPassengerInfoFragment().apply {
                    arguments = bundleOf("ARGS" to screen.args)
                    resultListener = object : app.ui.passenger.ResultListener {
                        override fun onResult(result: app.ui.passenger.EditPassengerInfoResult) {
                            val phone = result.phone?.let { PhoneNumberUtil.getInstance().format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }
                            val contact = BookingEditionAction.PassengerContactUpdated.Result(app.model.Passenger(result.name, phone))
                            this@BookingEditionFragment.viewModel.onAction(BookingEditionAction.PassengerContactUpdated(contact))
                        }
                    }
                }.show(parentFragmentManager, "EDIT_PASSENGER_INFO")
                is BookingEditionUi.Navigation.VehicleOptions -> (
                    parentFragmentManager.fragmentFactory.instantiate(
                        requireContext().classLoader, vehicleoptions.VehicleOptionsDialog::class.java.name,
                    ) as androidx.fragment.app.DialogFragment
                    ).apply { arguments = bundleOf("ARGS" to screen.args) }.show(parentFragmentManager, OptionsResult.REQUEST_KEY)
                is BookingEditionUi.Navigation.VehiclePicker -> (
                    parentFragmentManager.fragmentFactory.instantiate(
                        requireContext().classLoader, vehiclepicker.VehiclePickerDialog::class.java.name,
                    ) as androidx.fragment.app.DialogFragment
                    ).apply { arguments = bundleOf("ARGS" to screen.args) }.show(parentFragmentManager, vehiclepicker.VehiclePickerDialog.REQUEST_KEY)
                // The note to the driver: the ordering's driver instructions sheet, on the passenger's form.
                is BookingEditionUi.Navigation.Passenger -> (
                    parentFragmentManager.fragmentFactory.instantiate(
                        requireContext().classLoader, sh.DriverInstructionsFragment::class.java.name,
                    ) as sh.DriverInstructionsFragment
                    ).apply {
                        val form = when (val info = screen.args.info) {
                            is passenger.PassengerInfo.WithPhone -> sh.PaymentCardAuthenticationPage.OnBoard(null, info.note.orEmpty(), info.title, info.firstName, info.lastName, info.phone)
                            is passenger.PassengerInfo.Named -> sh.PaymentCardAuthenticationPage.OnBoard(null, info.note.orEmpty(), info.title, info.firstName, info.lastName, null)
                        }
                        arguments = bundleOf(sh.DriverInstructionsFragment.ARGS to sh.DriverInstructionsArgs(form))
                    }.show(parentFragmentManager, sh.DriverInstructionsFragment.REQUEST_KEY)
                else -> Unit
            }
        }
        parentFragmentManager.setFragmentResultListener(sh.DriverInstructionsFragment.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            @Suppress("DEPRECATION")
            val note = when (val form = result.getParcelable<sh.PaymentCardAuthenticationPage>(sh.DriverInstructionsFragment.KEY)) {
                is sh.PaymentCardAuthenticationPage.Subscription -> form.driverComment
                is sh.PaymentCardAuthenticationPage.OnBoard -> form.driverComment
                null -> return@setFragmentResultListener
            }
            viewModel.onAction(BookingEditionAction.PassengerUpdated(BookingEditionAction.PassengerUpdated.Result(note)))
        }
        parentFragmentManager.setFragmentResultListener(vehiclepicker.VehiclePickerDialog.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.getString(vehiclepicker.VehiclePickerDialog.KEY)?.let {
                viewModel.onAction(BookingEditionAction.VehicleSelected(BookingEditionAction.VehicleSelected.Result(it)))
            }
        }
        parentFragmentManager.setFragmentResultListener(OptionsResult.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            @Suppress("DEPRECATION")
            result.getParcelable<OptionsResult>(OptionsResult.KEY)?.let {
                viewModel.onAction(BookingEditionAction.VehicleOptionSelected(BookingEditionAction.VehicleOptionSelected.Result(it.optionCode)))
            }
        }
        // The address search's pick, left in this screen's back stack entry, goes through the first commit's BrilaNoResultHandler.
        val results = findNavController().getBackStackEntry(fr.quarevan.app.R.id.bookingEditionFragment).savedStateHandle
        results.getLiveData<Any?>(base.NAVIGATION_RESULT_KEY).observe(viewLifecycleOwner) { result ->
            if (result != null) {
                results.remove<Any?>(base.NAVIGATION_RESULT_KEY)
                booking.edit.callbacks.BrilaNoResultHandler(viewModel).onResult(result)
            }
        }
        // The POI pick-up's meeting point: the picker on the pick-up, its choice through MeetingPointChangedHandler.
        viewModel.meetingPoint.observeEvent(viewLifecycleOwner) { args ->
            val state = viewModel.state
            val pickUp = (state.pendingPickUpWaitingForMeetingPoint ?: state.pickUpAddress()) as? app.model.Destination.OnPoi
            val date = state.pickUpDate()
            if (pickUp != null && date != null) meetingpoint.MeetingPointPickerDialog().apply {
                arguments = bundleOf("extra_args" to meetingpoint.MeetingPointNavArgs(args.poiId, app.model.Cart.Schedule.Scheduled(date), pickUp, false, true))
            }.show(childFragmentManager, "pick-meeting-point")
        }
        childFragmentManager.setFragmentResultListener(
            "MEETING_POINT_CHANGED_REQUEST_KEY", viewLifecycleOwner, booking.edit.callbacks.MeetingPointChangedHandler(this)::invoke,
        )
        childFragmentManager.setFragmentResultListener(
            "PAYMENT_CARD_AUTHENTICATION_REQUEST_KEY", viewLifecycleOwner, booking.edit.callbacks.PaymentCardAuthenticationResultListener(this),
        )
        viewModel.navigation.observeEvent(viewLifecycleOwner) { effect ->
            when (effect) {
                is BrilaNoScreen.Effect.Close -> findNavController().popBackStack()
                is BrilaNoScreen.Effect.OpenReferent -> writeToReferent(effect)
                is BrilaNoScreen.Effect.OpenPriceDetails -> Unit
            }
        }
    }

    /** The edition's dialogs, made by the graph's BookingEditionDialogFactory. */
    private val dialog by lazy { dialogFactory.create(this) }

    private fun showError(message: String) {
        dialog.show { it.setMessage(message).setPositiveButton(android.R.string.ok, null) }
    }

    private fun writeToReferent(effect: BrilaNoScreen.Effect.OpenReferent) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${effect.email}"))
            .putExtra(Intent.EXTRA_SUBJECT, effect.subject)
            .putExtra(Intent.EXTRA_TEXT, effect.body)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showError(getString(fr.quarevan.app.R.string.booking_edition_no_mail_app))
        }
    }

    companion object {
        /** The delegated properties of the fragment, as the callbacks read them (none they use). */
        @JvmField
        val properties: Array<KProperty<Any>> = emptyArray()
    }
}
