package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import Cf.ClickableLinkSpan
import Fh.BottomSheetStateListener
import Fh.CoffeeInterstitialAction
import Fh.GeolocationConfirmationListener
import Fh.InformativeDialogConfigurer
import Fh.InformativeDialogSetup
import Fh.MeetingPointChangedListener
import Fh.DalriTroSubmitClickListener
import Fh.RecapCloseClickListener
import Fh.RecapItemActionHandler
import Fh.RecapMainClickListener
import Fh.RecapPrimaryClickListener
import Fh.RecapSecondaryClickListener
import Fh.RecapSheetCollapseLambda
import Fh.RecapTertiaryClickListener
import Fh.TermsClickListener
import Fh.TripDurationDialogLauncher
import Fh.TutorialOrComparisonLambda
import Gg.LoadingDialogHelper
import base.BaseFragment
import Hh.DalriTroViewHolder
import Ih.DalriTroAdapter
import Ih.VehicleBottomSheetHeightAnimator
import Mj.viewBinding
import Rf.DalriTroNavigator
import Rf.addCallback
import app.fragment.ktx.providerViewModel
import app.fragment.ktx.setFragmentResultListener
import app.fragment.ktx.showCustomDialog
import app.fragment.ktx.viewModel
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
import eg.observeEffect
import fr.quarevan.app.R
import app.log.Logger
import jf.FragmentDalriTroBinding
import app.provider2.NavigationSharedViewModel
import app.di.poi.HomeStateOrchestratorViewModel
import app.di.poi.HomeStateOrchestratorViewModelProvider

/**
 * Dependencies come through the constructor, so the fragment has to be created by a
 * FragmentFactory that supplies them. The default no-argument recreation cannot build it.
 */
class DalriTroFragment(
    viewModelFactory: DalriTroViewModel.Factory,
    homeStateOrchestratorViewModelProvider: HomeStateOrchestratorViewModelProvider,
    private val logger: Logger,
    private val vehicleBottomSheetHeightAnimator: VehicleBottomSheetHeightAnimator,
) : BaseFragment<DalriTroViewModel>() {

    private val navigationSharedViewModel: NavigationSharedViewModel by providerViewModel()
    private val homeStateOrchestrator: HomeStateOrchestratorViewModel by providerViewModel {
        homeStateOrchestratorViewModelProvider
    }
    override val viewModel: DalriTroViewModel by viewModel { viewModelFactory.create(this) }
    private val binding by viewBinding(FragmentDalriTroBinding::bind)
    private val recapInfoRenderer = DalriTroViewHolder()
    /**
     * The adapter is a property, so it outlives each view. That is why onDestroyView detaches it.
     */
    private val recapAdapter = DalriTroAdapter(DefaultRecapInfoItemViewHolderFactory(this))

    lateinit var navigator: DalriTroNavigator
    lateinit var lifecycleTracker: LoadingDialogHelper
    /**
     * This looks up the behavior from the current binding on every access. It is only valid
     * between onViewCreated and onDestroyView.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View> get() = BottomSheetBehavior.from(binding.bottomSheet)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_recap, container, false)

    override fun onDestroyView() {
        // Detach the adapter before the view is torn down so that it does not keep the destroyed
        // RecyclerView reachable. The next onViewCreated attaches it again.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is rebuilt for every view and tied to the view lifecycle, not the fragment's, so it
        // ends when the view is destroyed.
        lifecycleTracker = LoadingDialogHelper(viewLifecycleOwner.lifecycle)

        // These request keys must match the keys the result senders use, or the listeners never
        // fire.
        setFragmentResultListener("MEETING_POINT_CHANGED_REQUEST_KEY", MeetingPointChangedListener(this))
        setFragmentResultListener("GEOLOCATION_CONFIRMATION_REQUEST_KEY", GeolocationConfirmationListener(this))

        binding.run {
            recapInfoRenderer.container = recapInfoContainer
            recapInfoRenderer.items = emptyList()
            recapInfoRenderer.actionHandler = RecapItemActionHandler(this@DalriTroFragment)
            primaryButton.setOnClickListener(RecapPrimaryClickListener(this@DalriTroFragment))
            closeButton.setOnClickListener(RecapCloseClickListener(this@DalriTroFragment))
            includedLayout.tertiaryButton.setOnClickListener(RecapTertiaryClickListener(this@DalriTroFragment))
            titleText.text = buildSpannedString {
                val fullText = getString(R.string.order_recap_title_2)
                val clickablePart = getString(R.string.order_recap_terms_link)
                append(fullText)
                // Only the terms part of the text reacts to clicks
                val start = indexOf(clickablePart)
                // The terms link text must occur inside the title. Otherwise indexOf returns -1
                // and setSpan throws.
                setSpan(
                    ClickableLinkSpan(TermsClickListener(this@DalriTroFragment, 0)),
                    start,
                    start + clickablePart.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            // Without LinkMovementMethod the ClickableLinkSpan never receives touch events.
            titleText.movementMethod = LinkMovementMethod.getInstance()
            submitButton.isActivated = false
            submitButton.setOnClickListener(DalriTroSubmitClickListener(this@DalriTroFragment))
            with(bottomSheetBehavior) {
                // With a peek height of 0, hiding allowed and collapse skipped, the sheet only
                // moves between expanded and hidden.
                peekHeight = 0
                isHideable = true
                skipCollapsed = true
            }
            homeStateOrchestrator.activate(HomeStateOrchestratorViewModel.StateCommand.Recap.Init)
            actionButton.setOnClickListener(RecapMainClickListener(this@DalriTroFragment, 0))

            bottomSheetBehavior.addCallback(onStateChanged = BottomSheetStateListener(this@DalriTroFragment))

            recycler.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = recapAdapter
                // Change animations are turned off so that updating an item rebinds it in place,
                // with no cross-fade between the old and new holders.
                itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            }
        }
        binding.secondaryButton.setOnClickListener(RecapSecondaryClickListener(this, 0))
        // Every observer is bound to viewLifecycleOwner. It stops at onDestroyView and is
        // registered again when the view is recreated, so callbacks never touch a stale binding.
        viewModel.run {
            warningPopupForVehicle.observeEffect(viewLifecycleOwner, ::showServiceLevelWarningPopup)
            content.observe(viewLifecycleOwner, ::showContent)
            picker.observeEffect(viewLifecycleOwner, ::openPicker)
            coffeeInterstitial.observeEffect(viewLifecycleOwner, CoffeeInterstitialAction(this@DalriTroFragment))
            tripDurationDialog.observeEffect(viewLifecycleOwner, TripDurationDialogLauncher(this@DalriTroFragment))
            tutorialOrComparison.observeEffect(viewLifecycleOwner, TutorialOrComparisonLambda(this@DalriTroFragment, 0))
            alert.observeEffect(viewLifecycleOwner, ::showAlert)
            error.observeEffect(viewLifecycleOwner, ::showError)
            referentError.observeEffect(viewLifecycleOwner, ::showReferentError)
            duplicateError.observeEffect(viewLifecycleOwner, ::showDuplicateError)
            optionNotAvailableAlert.observeEffect(viewLifecycleOwner, ::showOptionNotAvailableAlert)
            bookingConfirmation.observeEffect(viewLifecycleOwner, ::showBookingConfirmation)
            paymentCardAuthentication.observeEffect(viewLifecycleOwner, ::showPaymentCardAuthentication)
            recapSheetCollapse.observeEffect(viewLifecycleOwner, RecapSheetCollapseLambda(this@DalriTroFragment))
            unavailableVehiclesAlert.observeEffect(viewLifecycleOwner, ::showUnavailableVehiclesAlert)
            geolocationConfirmation.observeEffect(viewLifecycleOwner, ::showGeolocationConfirmation)
            homeStateCommand.observeEffect(viewLifecycleOwner, ::activateHomeStateCommand)
        }
    }

    private fun showServiceLevelWarningPopup(warningPopup: DalriTroViewModel.WarningPopupForVehicle) {
        showCustomDialog(InformativeDialogConfigurer(warningPopup.vehicle, this, warningPopup))
    }

    private fun showUnavailableVehiclesAlert(alert: DalriTroUiModel.UnavailableVehiclesAlert) {
        showCustomDialog(InformativeDialogSetup(alert))
    }
}
