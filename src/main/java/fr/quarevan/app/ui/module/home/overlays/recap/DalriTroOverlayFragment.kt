/*
 * Hosts the overlay that shows the order date banner and turns clicks, back presses, lifecycle
 * steps and banner height changes into DalriTroOverlayEvent actions for its view model. It renders
 * what the view model emits: the UI state, warning and information dialogs, errors and screen
 * tracking. The home state orchestrator and address view model live in the parent fragment, so
 * this overlay shares them, and the overlay's own view model is built from that orchestrator and
 * the navigation shared object. A date picked in the sheet returns as a child fragment result and
 * is posted to the navigation shared object. On a close event the overlay waits before popping
 * itself off the back stack.
 */
package fr.quarevan.app.ui.module.home.overlays.recap

import loading.LoadingDialogHelper
import base.BaseFragment
import viewbinding.viewBinding as viewBindings
import Sj.Pixels
import daltaren.ActionsContainerPaddingObserver
import daltaren.DalriTroOverlayUiModel as DalriTroUiModel
import app.fragment.ktx.showCustomDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import livedata.observeEvent as observeWithHandler
import javax.inject.Provider
import fr.quarevan.app.R
import fr.quarevan.app.databinding.OverlayFragmentOrderBinding
import app.error.GenericErrorUiModel
import app.injection2.AddressViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.analytics3.Tracker
import app.provider2.EmptyNavigationResult
import orchestrator.HomeStateOrchestratorViewModel as HomeParams
import orchestrator.awaitReady as awaitQueueEmpty
import fr.quarevan.app.ui.module.home.overlays.recap.VallaNiaModel as DalriTroOverlayViewModel
import app.recap.G7ZenInformationDialog as G7ZenInformationAlertUiModel
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateArgs
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateDialogFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateResult
import androidx.core.os.bundleOf
import java.time.Duration

class DalriTroOverlayFragment(
    dalriTroOverlayViewModelFactory: DalriTroOverlayViewModel.VallaNiaModelFactory,
    addressViewModelFactory: AddressViewModel.AddressViewModelFactoryArgs,
    homeStateOrchestratorViewModelProvider: Provider<HomeParams>,
    navigationSharedViewModelProvider: Provider<EmptyNavigationResult>,
    val tracker: Tracker
) : BaseFragment<DalriTroOverlayViewModel>() {

    /**
     * Scoped to the parent fragment, so this overlay and its siblings get the same instance; the
     * provider runs only when the parent's store has none yet.
     */
    private val homeStateOrchestrator: HomeParams by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = {
            viewModelFactory {
                initializer { homeStateOrchestratorViewModelProvider.get() }
            }
        }
    )

    /**
     * Scoped to this fragment; its initializer reads homeStateOrchestrator on first access, so the
     * parent fragment must already be attached by then.
     */
    override val viewModel: DalriTroOverlayViewModel by viewModels(
        factoryProducer = {
            viewModelFactory {
                initializer {
                    dalriTroOverlayViewModelFactory.create(homeStateOrchestrator, navigationSharedViewModel)
                }
            }
        }
    )

    /**
     * Parent-scoped like the orchestrator and created with that same orchestrator, so both
     * overlays and the parent see one address state.
     */
    private val addressViewModel: AddressViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = {
            viewModelFactory {
                initializer { addressViewModelFactory.create(homeStateOrchestrator) }
            }
        }
    )

    /** Where the date sheet's pick goes to the view model. */
    private val navigationSharedViewModel by lazy { navigationSharedViewModelProvider.get() }

    val binding by viewBindings(OverlayFragmentOrderBinding::bind)

    /**
     * Replaced with a new helper each time the view is created; it is tied to the view lifecycle,
     * not the fragment's.
     */
    private var lifecycleObserver: LoadingDialogHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.overlay_fragment_order, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onAction(DalriTroOverlayEvent.LifecycleEvent.OnResume)
    }

    override fun onStart() {
        super.onStart()
        // The layout listener below fires only on size changes, so when the view is restarted with
        // the banner already laid out, its current height is sent here; before the first layout
        // the listener reports it instead.
        if (binding.orderDateSelection.isLaidOut)
            viewModel.onAction(
                DalriTroOverlayEvent.OnOrderDateBannerHeightChanged(
                    Pixels(binding.orderDateSelection.measuredHeight)
                )
            )
    }

    override fun onStop() {
        // Sent before super.onStop so the view model hears of it while the fragment is still
        // started.
        viewModel.onAction(DalriTroOverlayEvent.OnDalriTroOverlayBecomeInvisible)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleObserver = LoadingDialogHelper(requireContext(), viewLifecycleOwner.lifecycle)

        // Action Event on back pressed
        fun onBack() = viewModel.onAction(DalriTroOverlayEvent.Back)

        // Bound to the view lifecycle, so the callback is removed with the view; while active it
        // replaces the default back handling with the Back event.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBack()
        }

        with(binding) {
            closeButton.setOnClickListener { onBack() }

            // The shared margin becomes start and end padding; top and bottom are forced to zero.
            homeStateOrchestrator.marginStartEnd.observe(viewLifecycleOwner) {
                actionsContainer.updatePaddingRelative(it, 0, it, 0)
            }
            homeStateOrchestrator.insets.observe(viewLifecycleOwner, ActionsContainerPaddingObserver(this@DalriTroOverlayFragment)::invoke)
            // Both the action button and the banner send OnOrderDate before opening the date
            // sheet, so the view model sees every open.
            actionButton.setOnClickListener {
                viewModel.onAction(DalriTroOverlayEvent.OnOrderDate)
                showSelectDate()
            }
            orderDateSelection.setOnClickListener {
                viewModel.onAction(DalriTroOverlayEvent.OnOrderDate)
                showSelectDate()
            }
            // Only a changed height is reported: bounds 0..120 after 0..100 send Pixels(120),
            // while a move from 0..100 to 20..120 keeps height 100 and sends nothing.
            orderDateSelection.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                if ((bottom - top) != (oldBottom - oldTop)) {
                    viewModel.onAction(
                        DalriTroOverlayEvent.OnOrderDateBannerHeightChanged(
                            Pixels(bottom - top)
                        )
                    )
                }
            }
        }

        // The date sheet's pick reaches the view model, which pre-orders again for it.
        childFragmentManager.setFragmentResultListener(SelectTripDateResult.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            @Suppress("DEPRECATION")
            (result.getSerializable(SelectTripDateResult.BUNDLE_KEY) as? SelectTripDateResult.DateSelected)
                ?.let(navigationSharedViewModel::post)
        }

        viewModel.run {
            // Each observer is bound to viewLifecycleOwner, so nothing is delivered after the view
            // is destroyed.
            uiState.observe(viewLifecycleOwner, ::showContent)
            warningPopupEvent.observeWithHandler(viewLifecycleOwner, ::showServiceLevelWarningPopup)
            dialogEvent.observeWithHandler(viewLifecycleOwner, ::showG7ZenInformationAlert)
            errorEvent.observeWithHandler(viewLifecycleOwner, ::showError)
            navigationEvent.observeWithHandler(viewLifecycleOwner, ::trackScreen)
            closeEvent.observeWithHandler(viewLifecycleOwner) {
                // Launched in the view's lifecycle scope, so if the view goes away during the
                // wait, the pop never runs.
                viewLifecycleOwner.lifecycleScope.launch {
                    awaitHomeStateRefresh()
                    parentFragmentManager.popBackStack()
                }
            }
        }

        // Relays the address model's location button visibility to the shared orchestrator, which
        // the parent observes.
        addressViewModel.mapboxToCurrentLocationShouldBeVisible.observe(viewLifecycleOwner) { visible ->
            homeStateOrchestrator.onLocationButtonVisibilityChanged(visible)
        }
    }

    /** The date sheet of the later ride, built by home's fragment factory. */
    private fun showSelectDate() {
        // The child manager's fragment factory is the one it also uses to recreate this sheet, so
        // both paths build it the same way.
        val sheet = childFragmentManager.fragmentFactory.instantiate(
            requireContext().classLoader, SelectTripDateDialogFragment::class.java.name,
        ) as SelectTripDateDialogFragment
        // The sheet reads its arguments under the "args" key; no station or airport flag is given
        // here.
        sheet.arguments = bundleOf("args" to SelectTripDateArgs(isTrainStationOrAirportPoi = null))
        // The tag matches REQUEST_KEY, and the pick comes back through the child manager listener
        // set in onViewCreated.
        sheet.show(childFragmentManager, SelectTripDateResult.REQUEST_KEY)
    }

    private fun showContent(uiModel: DalriTroUiModel) {
        // orderDate is null for immediate or missing payment terms, per the mapper.
        binding.orderDateText.text = uiModel.orderDate
    }

    private fun showServiceLevelWarningPopup(
        warningPopupForServiceLevel: DalriTroOverlayViewModel.WarningPopupForServiceLevel
    ) {
        // The acknowledge callback wraps the user's choice with the popup and service level id of
        // this emitted item, so the view model knows which one was answered.
        showCustomDialog(
            dialogConstructor = {
                WarningPopupDialog(
                    warningPopup = warningPopupForServiceLevel.warningPopup,
                    onAcknowledged = { neverAskAgain ->
                        viewModel.onAction(
                            DalriTroOverlayEvent.OnWarningPopupAcknowledged(
                                neverAskAgain = neverAskAgain,
                                warningPopup = warningPopupForServiceLevel.warningPopup,
                                serviceLevelId = warningPopupForServiceLevel.serviceLevelId
                            )
                        )
                    }
                )
            }
        )
    }

    private fun showG7ZenInformationAlert(alert: G7ZenInformationAlertUiModel) {
        showCustomDialog(dialogConstructor = { G7ZenInformationAlertDialog(alert) })
    }

    private fun showError(error: GenericErrorUiModel) {
        showCustomDialog(dialogConstructor = { GenericErrorDialog(error) })
    }

    private fun trackScreen(screen: Tracker.TrackerScreen) {
        // Each navigation event is tracked against the current activity and this fragment.
        tracker.track(screen, requireActivity(), this)
    }

    // Waits for the delay first, then for the home state orchestrator.
    suspend fun awaitHomeStateRefresh() {
        // Even if the orchestrator is already ready, the close still waits at least 750 ms.
        delay(ORDER_DATE_DELAY.toMillis())
        homeStateOrchestrator.awaitQueueEmpty()
    }

    companion object {

        /**
         * How long a close waits before checking the orchestrator.
         */
        private val ORDER_DATE_DELAY: Duration = Duration.ofMillis(750)
    }
}
