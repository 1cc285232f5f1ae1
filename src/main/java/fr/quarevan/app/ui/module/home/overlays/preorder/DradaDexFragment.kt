package fr.quarevan.app.ui.module.home.overlays.preorder

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.fragment.ktx.savedStateViewModels
import app.fragment.ktx.showMaterialDialog
import app.injection2.AddressViewModel
import app.lifecycle.LifecycleStartObserver
import app.ui.passenger.BookingsEventHandler
import androidx.lifecycle.LifecycleOwner
import app.provider2.EmptyNavigationResult
import app.ui.passengercount.PassengerCountFragment
import base.BaseFragment
import dradadex.BookingToggleBinder
import dradadex.HomeStateMapper
import dradadex.NavigationStateMapper
import dradadex.PassengerCountResultListener
import dradadex.PassengerSelectionBinder
import dradadex.PermissionResultCallback
import dradadex.PreOrderCloseListener
import dradadex.PreOrderConfirmListener
import dradadex.PreOrderDismissListener
import fr.quarevan.app.R
import fr.quarevan.app.databinding.FragmentDradaDexBinding
import homemap.MapViewModel
import javax.inject.Provider
import kotlin.reflect.KProperty
import livedata.observeEvent
import orchestrator.HomeStateOrchestratorViewModel
import permission.LocationPermissionStatus
import viewbinding.viewBinding
import viewmodel.viewModel

/**
 * The pre-order overlay, over home, opened from the recap: the passenger count (its
 * sheet hands the count back) and the location permission with its rationale and its settings
 * dialog; order confirms the count and pre-orders again, close or a tap outside dismisses. Its
 * booking toggle shows the view state of home's taxi-connect access view model; each start of its
 * view tells its address view model (AddressEvent.Ui.Triggered).
 */
class DradaDexFragment(
    private val viewModelFactory: () -> DradaDexViewModel,
    private val accessViewModelFactory: MapViewModel.Factory,
    private val addressViewModelFactory: AddressViewModel.AddressViewModelFactoryArgs,
    homeStateOrchestratorViewModelProvider: Provider<HomeStateOrchestratorViewModel>,
) : BaseFragment<DradaDexViewModel>() {

    /** Scoped to the parent fragment, so this overlay shares home's orchestrator with its siblings. */
    val homeStateOrchestrator: HomeStateOrchestratorViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory { initializer { homeStateOrchestratorViewModelProvider.get() } } },
    )

    override val viewModel: DradaDexViewModel by viewModel { viewModelFactory() }
    val binding by viewBinding(FragmentDradaDexBinding::bind)
    val uiMapper: PreOrderPresenter get() = viewModel.uiMapper

    val navigationSharedViewModel: EmptyNavigationResult by savedStateViewModels { EmptyNavigationResult() }

    /** Home's taxi-connect access check, built by [NavigationStateMapper] with [navigationSharedViewModel]. */
    val accessViewModel: MapViewModel by savedStateViewModels(
        NavigationStateMapper(accessViewModelFactory, this) as (androidx.lifecycle.SavedStateHandle) -> MapViewModel,
    )

    /** The pick-up under home's pointer, built by [HomeStateMapper] over [homeStateOrchestrator]. */
    val addressViewModel: AddressViewModel by savedStateViewModels(
        HomeStateMapper(addressViewModelFactory, this) as (androidx.lifecycle.SavedStateHandle) -> AddressViewModel,
    )

    val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_preorder, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(PreOrderCloseListener(this))
        binding.root.setOnClickListener(PreOrderDismissListener(this))
        binding.confirmButton.setOnClickListener { viewModel.askConfirmation() }
        binding.passengerSelection.setOnClickListener { openPassengerCount() }
        binding.locationRationale.setOnClickListener { requestLocationPermission() }
        childFragmentManager.setFragmentResultListener(
            "SELECT_PASSENGER_COUNT_REQUEST_KEY", viewLifecycleOwner, PassengerCountResultListener(this),
        )
        val bindPassengers = PassengerSelectionBinder(this)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            bindPassengers(state)
            binding.locationRationale.isVisible = state.locationPermission == LocationPermissionStatus.Denied(true)
        }
        accessViewModel.uiState.observe(viewLifecycleOwner, BookingToggleBinder(this)::invoke)
        accessViewModel.uiState.observe(viewLifecycleOwner) { viewModel.setBookingEnabled(it.isActivated) }
        viewModel.preOrderState.observe(viewLifecycleOwner) { state ->
            binding.bookingToggle.isEnabled = state.isBookingEnabled
        }
        // The connect check runs where the order picks up, once the overlay shows its pick-up.
        addressViewModel.addressState.observe(viewLifecycleOwner) { state ->
            (state as? address.AddressState.Resolved)?.let { accessViewModel.handleAction(homemap.MapAction.MoveToLocation(it.pickUp.location)) }
        }
        viewModel.dialog.observeEvent(viewLifecycleOwner, ::showConfirmation)
        viewModel.close.observeEvent(viewLifecycleOwner) { navigateBack() }
        viewModel.error.observeEvent(viewLifecycleOwner) {
            AlertDialog.Builder(requireContext()).setMessage(it).setPositiveButton(R.string.ok, null).show()
        }
        viewLifecycleOwner.lifecycle.addObserver(LifecycleStartObserver(BookingsEventHandler(this, 1) as (LifecycleOwner) -> Unit))
        if (savedInstanceState == null) requestLocationPermission()
    }

    /** Asks for the location unless it is already given. */
    internal fun requestLocationPermission() {
        if (permission.PermissionHelper(requireContext()).isGranted()) {
            viewModel.handleAction(DradaDexAction.LocationPermissionResult(LocationPermissionStatus.Granted))
        } else {
            permissionsLauncher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
        }
    }

    /** The location was given: the rationale goes. */
    suspend fun permissionGranted() {
        binding.locationRationale.isVisible = false
    }

    private fun openPassengerCount() {
        viewLifecycleOwner.lifecycleScope.launch {
            val sheet = childFragmentManager.fragmentFactory.instantiate(
                requireContext().classLoader, PassengerCountFragment::class.java.name,
            ) as PassengerCountFragment
            sheet.arguments = bundleOf("args" to viewModel.passengerCountArgs())
            sheet.show(childFragmentManager, "SELECT_PASSENGER_COUNT_REQUEST_KEY")
        }
    }

    private fun showConfirmation(dialog: PreOrderDialog) {
        showMaterialDialog { builder ->
            builder.setTitle(dialog.title)
            dialog.items.forEach { item -> builder.setPositiveButton(item.label, PreOrderConfirmListener(this, item)) }
            builder.setNegativeButton(R.string.cancel, null)
        }
    }

    companion object {
        /** Read by the Java listeners (Kotlin's own `$$delegatedProperties` is hidden from them). */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = emptyArray()
    }
}
