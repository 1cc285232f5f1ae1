/*
 * Shows the order recap as a hideable bottom sheet inside home and connects it to the recap view
 * model, home's shared orchestrator and the sheets and dialogs it opens. onViewCreated first
 * registers the fragment-result listeners that feed sheet results back to the view model, then
 * binds the views and sheet behavior, and last subscribes to the view model's content and effects.
 * Content redraws the vehicle list, submit state and action buttons, and the effects open pickers,
 * alerts and card authentication. Closing reports to the orchestrator before removing the
 * fragment.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import dalritro.ClickableLinkSpan
import dalritro.CoffeeInterstitialAction
import dalritro.BottomSheetStateListener
import dalritro.GeolocationConfirmationListener
import dalritro.MeetingPointChangedListener
import dalritro.DalriTroSubmitClickListener
import dalritro.RecapCloseClickListener
import dalritro.RecapSheetCollapseLambda
import dalritro.TermsClickListener
import loading.LoadingDialogHelper
import base.BaseFragment
import viewbinding.viewBinding
import dalritro.addCallback
import androidx.fragment.app.setFragmentResultListener
import viewmodel.viewModel
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import livedata.observeEvent as observeEffect
import fr.quarevan.app.R
import app.log.Logger
import fr.quarevan.app.databinding.FragmentDalriTroBinding
import orchestrator.HomeStateOrchestratorViewModel
import orchestrator.HomeStateOrchestratorViewModelProvider
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.model.BookingConfirmation
import app.model.Cart
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateArgs
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateDialogFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateResult
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexArgs
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceDialogFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceSheet

/**
 * Takes its factories and logger through the constructor, so the system can only recreate it
 * through a FragmentFactory that supplies them.
 */
class DalriTroFragment(
    viewModelFactory: DalriTroViewModel.Factory,
    homeStateOrchestratorViewModelProvider: HomeStateOrchestratorViewModelProvider,
    private val logger: Logger,
) : BaseFragment<DalriTroViewModel>() {

    /** Home's orchestrator: the recap is a child of home, which holds it. */
    internal val homeStateOrchestrator: HomeStateOrchestratorViewModel by lazy {
        // Scoped to the parent fragment's store, so home and every child asking the same way get
        // one instance; the initializer calls the provider only when that store has none yet, and
        // the lazy delegate defers requireParentFragment until first use, after attach.
        ViewModelProvider(
            requireParentFragment(),
            viewModelFactory { initializer { homeStateOrchestratorViewModelProvider.get() } },
        )[HomeStateOrchestratorViewModel::class.java]
    }
    /**
     * The factory receives this fragment, and the result is kept in this fragment's own store.
     */
    override val viewModel: DalriTroViewModel by viewModel { viewModelFactory.create(this) }
    internal val navigationSharedViewModel: app.provider2.EmptyNavigationResult by viewModel { app.provider2.EmptyNavigationResult() }
    val binding by viewBinding(FragmentDalriTroBinding::bind)
    val dalriTroViewModel: DalriTroViewModel get() = viewModel
    /**
     * Built with the fragment, so the adapter outlives each view; onDestroyView detaches it from
     * the recycler for that reason.
     */
    private val recapAdapter = DalriTroAdapter(DefaultRecapInfoItemViewHolderFactory(this))

    /**
     * Set in onViewCreated for the current view lifecycle; reading it before then throws.
     */
    lateinit var lifecycleTracker: LoadingDialogHelper
    /** Binds the recap's buttons ([DalriTroUiModel.actions]). */
    private val actionsHolder = vallania.DalriTroViewHolder()

    /**
     * Held only in memory, so it stops the overlay being added twice for this instance but starts
     * false again on a new instance.
     */
    private var overlayShown = false
    /**
     * Looked up from the current binding on each read, so it is only usable while the view exists.
     */
    val bottomSheetBehavior: BottomSheetBehavior<View> get() = BottomSheetBehavior.from(binding.bottomSheet)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_recap, container, false)

    override fun onDestroyView() {
        // Cleared before super so the destroyed recycler drops its link to the adapter, which this
        // fragment keeps.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so its dialogs go with the view, not the fragment.
        lifecycleTracker = LoadingDialogHelper(requireContext(), viewLifecycleOwner.lifecycle)

        // These listeners sit on the parent manager, where the date, option, instruction and
        // payment sheets are shown; card authentication is shown on the child manager, which is
        // why its listener is registered there.
        setFragmentResultListener("MEETING_POINT_CHANGED_REQUEST_KEY", MeetingPointChangedListener(this))
        setFragmentResultListener("GEOLOCATION_CONFIRMATION_REQUEST_KEY", GeolocationConfirmationListener(this))
        // The card authentication of the order hands back its result here.
        childFragmentManager.setFragmentResultListener("PAYMENT_CARD_AUTHENTICATION_REQUEST_KEY", viewLifecycleOwner, dalritro.PaymentCardAuthResultHandler(this))
        // The means of payment chosen on the payment choice sheet.
        setFragmentResultListener(PaymentChoiceSheet.REQUEST_KEY) { _, bundle ->
            @Suppress("DEPRECATION")
            bundle.getParcelable<PaymentChoiceSheet>(PaymentChoiceSheet.KEY)?.let { viewModel.onAction(DalriTroAction.PaymentChoiceReceived(it)) }
        }
        // The driver instructions.
        setFragmentResultListener(sh.DriverInstructionsFragment.REQUEST_KEY) { _, bundle ->
            @Suppress("DEPRECATION")
            bundle.getParcelable<sh.PaymentCardAuthenticationPage>(sh.DriverInstructionsFragment.KEY)?.let { viewModel.onAction(DalriTroAction.DriverInstructionsReceived(it)) }
        }
        // The ride option chosen on the vehicle option sheet.
        setFragmentResultListener(options.OptionsResult.REQUEST_KEY) { _, bundle ->
            @Suppress("DEPRECATION")
            bundle.getParcelable<options.OptionsResult>(options.OptionsResult.KEY)?.let(dalritro.RecapActionListener(this)::onOptionsResult)
        }

        binding.run {
            closeButton.setOnClickListener(RecapCloseClickListener(this@DalriTroFragment))
            // The span covers only the link text: if it starts at index 10 and is 5 long, the span
            // is 10 to 15, and exclusive ends keep text added at either edge outside it.
            titleText.text = buildSpannedString {
                val fullText = getString(R.string.order_recap_title_2)
                val clickablePart = getString(R.string.order_recap_terms_link)
                append(fullText)
                // Only the terms part of the text reacts to clicks
                val start = indexOf(clickablePart)
                setSpan(
                    ClickableLinkSpan(TermsClickListener(this@DalriTroFragment, 0)),
                    start,
                    start + clickablePart.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            // Without this movement method the clickable span in the title never receives taps.
            titleText.movementMethod = LinkMovementMethod.getInstance()
            // Starts inactive; showContent sets it from isSubmitEnabled once the first model
            // arrives.
            submitButton.isActivated = false
            submitButton.setOnClickListener(DalriTroSubmitClickListener(this@DalriTroFragment))
            // The pre-order overlay: passengers and location, then the pre-order again.
            secondaryButton.setOnClickListener { navigate(daltaren.PreOrderNavigationAction(DradaDexArgs())) }
            // The recap's buttons (the vehicle option sheet): their taps go to the view model.
            actionsHolder.container = root.findViewById(R.id.recap_actions)
            actionsHolder.actionHandler = dalritro.RecapActionListener(this@DalriTroFragment)
            // A zero peek height, hideable and skipCollapsed together give a sheet that moves only
            // between expanded and hidden, with no collapsed step.
            with(bottomSheetBehavior) {
                peekHeight = 0
                isHideable = true
                skipCollapsed = true
            }
            // The orchestrator is told the recap is starting before the sheet callback and the
            // view model observers exist, so it is not reacting to recap state changes yet.
            homeStateOrchestrator.activate(HomeStateOrchestratorViewModel.StateCommand.Recap.Init)

            bottomSheetBehavior.addCallback(onStateChanged = BottomSheetStateListener(this@DalriTroFragment))

            recycler.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = recapAdapter
                // Turning off change animations stops rows that update in place from cross-fading
                // on every new list.
                itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            }
        }
        // Every observer is tied to the view lifecycle, so it stops with the view and is
        // registered again on the next one; content uses plain observe, so a new view gets the
        // latest model at once.
        viewModel.run {
            warningPopupForVehicle.observeEffect(viewLifecycleOwner, ::showServiceLevelWarningPopup)
            content.observe(viewLifecycleOwner, ::showContent)
            picker.observeEffect(viewLifecycleOwner, ::openPicker)
            coffeeInterstitial.observeEffect(viewLifecycleOwner, CoffeeInterstitialAction(this@DalriTroFragment))
            alert.observeEffect(viewLifecycleOwner, ::showAlert)
            vanConfirmation.observeEffect(viewLifecycleOwner, ::showVanConfirmation)
            error.observeEffect(viewLifecycleOwner, ::showError)
            referentError.observeEffect(viewLifecycleOwner, ::showReferentError)
            // Errors from this stream reuse the referent error dialog, showing only their message.
            errorEffects.events.observeEffect(viewLifecycleOwner) { showReferentError(it.message) }
            duplicateError.observeEffect(viewLifecycleOwner, ::showDuplicateError)
            optionNotAvailableAlert.observeEffect(viewLifecycleOwner, ::showOptionNotAvailableAlert)
            bookingConfirmation.observeEffect(viewLifecycleOwner, ::showBookingConfirmation)
            paymentCardAuthentication.observeEffect(viewLifecycleOwner, ::showPaymentCardAuthentication)
            recapSheetCollapse.observeEffect(viewLifecycleOwner, RecapSheetCollapseLambda(this@DalriTroFragment))
            unavailableVehiclesAlert.observeEffect(viewLifecycleOwner, ::showUnavailableVehiclesAlert)
            geolocationConfirmation.observeEffect(viewLifecycleOwner, ::showGeolocationConfirmation)
            homeStateCommand.observeEffect(viewLifecycleOwner, ::activateHomeStateCommand)
            // bookings: the trip summary of the priced ride.
            tripSummary.observeEffect(viewLifecycleOwner, dalritro.TripDurationDialogLauncher(this@DalriTroFragment))
            // ordering: the comparison sheet, in the recap's child manager.
            vehicleComparison.observeEffect(viewLifecycleOwner) { dalritro.TutorialOrComparisonLambda(this@DalriTroFragment, 0)(it) }
        }
    }

    /**
     * Only the title and message are shown; the popup has a single OK button that does nothing
     * more.
     */
    private fun showServiceLevelWarningPopup(warningPopup: DalriTroViewModel.WarningPopupForVehicle) {
        message(warningPopup.title, warningPopup.message)
    }

    private fun showUnavailableVehiclesAlert(alert: DalriTroUiModel.UnavailableVehiclesAlert) {
        message(alert.title, alert.message)
    }

    // ordering: what the sheet shows and the view model's effects

    /** The vehicle rows, the date of a later ride and whether the order can go. */
    private fun showContent(model: DalriTroUiModel) {
        // The adapter diffs the new vehicle list against the old one before updating rows.
        recapAdapter.submitList(model.vehicles)
        // With no order date the button is hidden and its text is set to null as well.
        binding.actionButton.isVisible = model.orderDate != null
        binding.actionButton.text = model.orderDate
        // Enabled and activated are both taken from the same flag, so the button's look and its
        // clickability change together.
        binding.submitButton.isEnabled = model.isSubmitEnabled
        binding.submitButton.isActivated = model.isSubmitEnabled
        // A later ride: the recap overlay on home's map, its date banner and close, once per recap.
        if (model.orderDate != null && !overlayShown) {
            overlayShown = true
            // Added to home's map container on the parent manager and put on the back stack under
            // the same tag, so back removes the overlay.
            parentFragmentManager.commit {
                add(R.id.home_map_container, fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayFragment::class.java, null, OVERLAY_TAG)
                addToBackStack(OVERLAY_TAG)
            }
        }
        // The buttons are rebuilt on every model: the container is emptied, then one text view is
        // added and bound per action, so an empty list leaves it empty.
        actionsHolder.items = model.actions
        actionsHolder.container.removeAllViews()
        model.actions.forEach { item ->
            val button = androidx.appcompat.widget.AppCompatTextView(requireContext())
            actionsHolder.container.addView(button)
            actionsHolder.bindRecapItem(button, item)
        }
    }

    /** The date sheet of a later ride; its result goes to the order launcher, which pre-orders again. */
    private fun openPicker(picker: DalriTroViewModel.Picker) {
        // Each sheet is built through the parent manager's fragment factory so constructor
        // injection still works; the tag given to show matches the request key whose listener was
        // registered in onViewCreated.
        when (picker) {
            DalriTroViewModel.Picker.SelectDate -> {
                val sheet = parentFragmentManager.fragmentFactory.instantiate(
                    requireContext().classLoader, SelectTripDateDialogFragment::class.java.name,
                ) as SelectTripDateDialogFragment
                // Passes null for the station or airport flag, leaving that case undecided for the
                // date sheet.
                sheet.arguments = bundleOf("args" to SelectTripDateArgs(isTrainStationOrAirportPoi = null))
                sheet.show(parentFragmentManager, SelectTripDateResult.REQUEST_KEY)
            }
            is DalriTroViewModel.Picker.VehicleOptions -> openVehicleOptions(picker.args)
            is DalriTroViewModel.Picker.DriverInstructions -> {
                val sheet = parentFragmentManager.fragmentFactory.instantiate(
                    requireContext().classLoader, sh.DriverInstructionsFragment::class.java.name,
                ) as sh.DriverInstructionsFragment
                sheet.arguments = bundleOf(sh.DriverInstructionsFragment.ARGS to picker.args)
                sheet.show(parentFragmentManager, sh.DriverInstructionsFragment.REQUEST_KEY)
            }
            is DalriTroViewModel.Picker.PaymentChoice -> {
                val sheet = parentFragmentManager.fragmentFactory.instantiate(
                    requireContext().classLoader, PaymentChoiceDialogFragment::class.java.name,
                ) as PaymentChoiceDialogFragment
                sheet.arguments = bundleOf("args" to picker.args)
                sheet.show(parentFragmentManager, PaymentChoiceSheet.REQUEST_KEY)
            }
            // The passenger sheet: its result goes in the cart.
            is DalriTroViewModel.Picker.PassengerInfo -> app.ui.passenger.EditPassengerInfoFragment().apply {
                arguments = bundleOf("ARGS" to picker.args)
                resultListener = object : app.ui.passenger.ResultListener {
                    override fun onResult(result: app.ui.passenger.EditPassengerInfoResult) {
                        this@DalriTroFragment.viewModel.onPassengerInfoResult(result)
                    }
                }
            }.show(parentFragmentManager, PASSENGER_INFO_TAG)
            // A discount code to check against the ride.
            DalriTroViewModel.Picker.DiscountCode -> {
                // On OK the field's text is sent as typed, empty or not; cancel sends nothing.
                val input = android.widget.EditText(requireContext())
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.recap_discount_code)
                    .setView(input)
                    .setPositiveButton(R.string.ok) { _, _ -> viewModel.onAction(DalriTroAction.DiscountCodeEntered(input.text.toString())) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }
    }

    /** The vehicle option sheet, on the options of the cart's vehicle. */
    private fun openVehicleOptions(args: vehicleoptions.VehicleOptionsArgs) {
        // The instance is cast only when shown, so the options class must be a DialogFragment or
        // show throws a ClassCastException.
        val sheet = parentFragmentManager.fragmentFactory.instantiate(
            requireContext().classLoader, vehicleoptions.VehicleOptionsDialog::class.java.name,
        )
        sheet.arguments = bundleOf("ARGS" to args)
        (sheet as androidx.fragment.app.DialogFragment).show(parentFragmentManager, options.OptionsResult.REQUEST_KEY)
    }

    /**
     * Plain alerts, errors, referent errors and unavailable options all use the same untitled OK
     * dialog.
     */
    private fun showAlert(text: String) = message(null, text)

    /** The van that takes all the passengers, offered in place of the cart's: OK takes it. */
    private fun showVanConfirmation(confirmation: DalriTroViewModel.VanConfirmation) {
        // Only OK passes the offered van to the confirmation's own callback; cancel leaves the
        // cart as it is.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.recap_van_confirmation, confirmation.van.label))
            .setPositiveButton(R.string.ok) { _, _ -> confirmation.onConfirm(confirmation.van) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showError(text: String) = message(null, text)

    private fun showReferentError(text: String) = message(null, text)

    private fun showOptionNotAvailableAlert(text: String) = message(null, text)

    /** A ride like this one is already booked: order anyway keeps the boxes as they were. */
    private fun showDuplicateError(listener: DalriTroViewModel.SubmitListener) {
        // OK sends a positive decision with both values from the listener; the negative button and
        // cancelling the dialog go to their own handlers, which also receive this fragment.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.recap_duplicate_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.onAction(DalriTroAction.Decision(true, listener.first, listener.second))
            }
            .setNegativeButton(R.string.cancel, dalritro.DalriTroDialogClickListener(this))
            .setOnCancelListener(dalritro.DalriTroCancelListener(this, listener))
            .show()
    }

    /** The order went: its reference is shown and the recap closes. */
    private fun showBookingConfirmation(confirmation: BookingConfirmation) {
        // The dialog is built before close removes the fragment, while requireContext still
        // succeeds.
        message(null, getString(R.string.recap_booking_confirmed, confirmation.clientReference))
        close()
    }

    /** The card of the order asks for 3-D Secure: its dialog, on the cart's pre-order token. area: accounts */
    private fun showPaymentCardAuthentication(cart: Cart) {
        // Only a resolved fare whose pre-order info carries a token opens authentication; any
        // other fare returns without showing anything.
        val token = (cart.fare as? Cart.Fare.ResolvedFare)?.preOrderInfo?.token ?: return
        // Shown on the child manager, so its result reaches the listener registered there in
        // onViewCreated.
        app.cardauth.PaymentCardAuthenticationFragment.show(app.cardauth.CardAuthenticationArgs.OrderArgs(token), childFragmentManager)
    }

    private fun showGeolocationConfirmation(unit: Unit) {
        // Only OK confirms; cancel sends no event, so the view model receives nothing for a
        // refusal.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.recap_geolocation_message)
            .setPositiveButton(R.string.ok) { _, _ -> viewModel.onEvent(DalriTroEvent.GeolocationConfirmed(true)) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Relays the view model's command to the orchestrator shared with home.
     */
    private fun activateHomeStateCommand(command: HomeStateOrchestratorViewModel.StateCommand) =
        homeStateOrchestrator.activate(command)

    /**
     * Goes through the navigation controller rather than this fragment's managers.
     */
    fun openTerms() = findNavController().navigate(R.id.termsOfUseFragment)

    /** Leaves the recap: home goes back to putting the order together. */
    fun close() {
        // The orchestrator is told first, and removal is skipped once the parent's state is saved,
        // because committing after that throws IllegalStateException.
        homeStateOrchestrator.onAction(HomeStateOrchestratorViewModel.Action.Map.CloseRequested)
        if (!parentFragmentManager.isStateSaved) parentFragmentManager.commit { remove(this@DalriTroFragment) }
    }

    private fun message(title: String?, text: String) {
        // A null title leaves the dialog without a title.
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(text).setPositiveButton(R.string.ok, null).show()
    }

    companion object {
        /** The tag of the passenger sheet. */
        const val PASSENGER_INFO_TAG = "EDIT_PASSENGER_INFO"
        /**
         * Serves both as the overlay fragment's tag and as its back stack entry name.
         */
        const val OVERLAY_TAG = "recap-overlay"

        /** The delegated properties, as the listeners of the sheet's dialogs read them. */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<*>> = emptyArray()
    }
}
