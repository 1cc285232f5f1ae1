package fr.quarevan.app.ui.module.ordertracking

import base.BaseFragment
import location.GeoLocator
import mapview.BackPressHandler
import navigator.ExternalNavigator
import app.colors.ThemeHost
import compose.ComposeViewSetup
import viewmodel.viewModel as assistedViewModels
import androidx.lifecycle.createSavedStateHandle
import app.model.Coordinates
import event.Event
import java.time.Duration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.MapView
import javax.inject.Provider
import databinding.OrderTrackingBinding
import kotlinx.coroutines.launch
import ordertracking.ui.FragmentHolder
import ordertracking.ui.OnErrorHandler
import ordertracking.ui.OnResultHandler
import app.model.WarningFollowId
import ordertracking.ui.MapControllerProvider
import fr.quarevan.app.ui.module.ordertracking.TrackingMapController as MapHelper
import ordertracking.ui.FragmentViewFactory as MapViewFactory
import jalvilin.TaxiMapViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ordertracking.ui.OrderTrackingDialog
import app.ordertracking.ui.OrderTrackingActions
import app.ordertracking.ui.OrderTrackingBottomSheetScreen
import fr.quarevan.app.R

class OrderTrackingFragment(
    externalNavigatorFactory: ExternalNavigator.ExternalNavigatorComponent,
    val viewModelFactory: OrderTrackingViewModel.Factory,
    val legacyTaxiMarkerViewModelProvider: Provider<TaxiMapViewModel>,
    val geoLocator: GeoLocator,
    val mapHelperFactory: MapHelper.TrackingMapControllerFactory,
) : BaseFragment<OrderTrackingViewModel>() {

    lateinit var binding: OrderTrackingBinding

    var mapView: MapView? = null

    val externalNavigator by lazy { externalNavigatorFactory.create(this) }

    val taxiMarkerViewModel: TaxiMapViewModel by assistedViewModels { legacyTaxiMarkerViewModelProvider.get() }

    override val viewModel: OrderTrackingViewModel by assistedViewModels { viewModelFactory.create(createSavedStateHandle()) }

    val mapHelper: MapHelper by lazy { mapHelperFactory.create(requireContext()) }

    /**
     * The provider may yield null, and then both lifecycle calls below are skipped.
     */
    val fragmentLifecycleCallbacks: BackPressHandler? by lazy(MapControllerProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is done in onCreate and undone in onDestroy before super. Keep the two calls paired
        // on the same parentFragmentManager.
        fragmentLifecycleCallbacks?.let {
            parentFragmentManager.registerFragmentLifecycleCallbacks(it, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        ComposeViewSetup.setup(composeView)
        composeView.setContent {
            ThemeHost.ThemedContainer {
                ContentRenderer(this, savedInstanceState)()
            }
        }
        return composeView
    }

    override fun onDestroy() {
        fragmentLifecycleCallbacks?.let {
            parentFragmentManager.unregisterFragmentLifecycleCallbacks(it)
        }
        super.onDestroy()
    }

    override fun onLowMemory() {
        // mapView stays null until the map view exists, so this call is skipped before then.
        mapView?.onLowMemory()
        super.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        val helper = mapHelper
        // Permission is read again on every resume because it may have changed while the fragment
        // was paused. A null googleMap skips it.
        if (helper.isMapReady()) helper.googleMap.setMyLocationEnabled(helper.permissionHelper.isGranted())
        viewModel.onAction(
            action = TrackingAction.OnMyLocation,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These collectors follow the view lifecycle, so they stop when the view is destroyed even
        // though the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectViewState(this@OrderTrackingFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectEvents(this@OrderTrackingFragment)
        }

        lifecycleScope.launch {
            StartedLifecycleCollector(this@OrderTrackingFragment).run()
        }

        mapHelper.mapMode = FragmentHolder(this)
    }

    /** The screen: the map, and the sheet and dialogs over it. */
    @Composable
    fun renderContent(savedInstanceState: Bundle?) {
        RideActions { MapContent(savedInstanceState) }
    }

    @Composable
    fun MapContent(savedInstanceState: Bundle?) {
        // Keyed on the fragment and the saved state, the factory is kept across recompositions and
        // rebuilt only if either changes.
        val factory = remember(this, savedInstanceState) { MapViewFactory(this, savedInstanceState) }
        AndroidView(factory = factory, modifier = Modifier.fillMaxSize())
    }

    /**
     * The tracking sheet over the [map]: the booking's addresses and details (the walking guide's
     * button on a meeting point), then the ride's actions (call the driver or the assistance,
     * cancel); and the dialog they open.
     */
    @Composable
    fun RideActions(map: @Composable () -> Unit) {
        val dialog by viewModel.dialog.collectAsState()
        val sheet by viewModel.sheet.collectAsState()
        val actions = remember(viewModel) { sheetActions() }
        OrderTrackingBottomSheetScreen(sheet, actions, map)
        dialog?.let { shown ->
            OrderTrackingDialog(
                shown,
                onClosureDialogAcknowledged = { viewModel.onAction(TrackingAction.OnClosureDialogAcknowledged) },
                onConfirmCancel = { viewModel.onAction(TrackingAction.ConfirmCancel) },
                onConfirmCall = { viewModel.onAction(TrackingAction.ConfirmCall(it)) },
                onDismiss = { viewModel.onAction(TrackingAction.OnDismissDialog) },
            )
        }
    }

    /** The sheet's callbacks, each sent to the view model as its action. */
    private fun sheetActions() = OrderTrackingActions(
        onClosureDialogAcknowledged = { viewModel.onAction(TrackingAction.OnClosureDialogAcknowledged) },
        onConfirmCancel = { viewModel.onAction(TrackingAction.ConfirmCancel) },
        onConfirmCall = { viewModel.onAction(TrackingAction.ConfirmCall(it)) },
        onDismiss = { viewModel.onAction(TrackingAction.OnDismissDialog) },
        onActionClick = { viewModel.onAction(it.kind.action) },
        onWalkingGuide = { viewModel.onAction(TrackingAction.WalkingGuide) },
        onBack = { viewModel.onAction(TrackingAction.Back) },
        onRemove = { ordertracking.ui.ComposeViewInitAction(requireView() as ComposeView, this).invoke() },
        onWarningFollowAction = { viewModel.onAction(TrackingAction.OnWarningFollowAction(it)) },
        onDismissWarningFollowForever = OnResultHandler(this) as (WarningFollowId) -> Unit,
        onCloseWarningFollow = OnErrorHandler(this) as (WarningFollowId) -> Unit,
        onKiosk = { viewModel.onAction(TrackingAction.OnKiosk) },
        onMyLocation = { viewModel.onAction(TrackingAction.OnMyLocation) },
        onHeaderAction = { viewModel.onAction(TrackingAction.OnCallAssistance) },
        selectedItem = null,
        onTopActionClick = { viewModel.recentre() },
        onBottomActionClick = { mapHelper.centerOnVehicle() },
        onErrorPrimaryClick = { viewModel.retryCancel() },
        onErrorDismiss = { viewModel.dismissError() },
        onErrorSecondaryClick = { viewModel.dismissError() },
        onErrorLinkClick = { viewModel.dismissError(); viewModel.onAction(TrackingAction.OnCallAssistance) },
    )

    /** Marks the pickup point. */
    fun displayPickUpMarker(coordinates: Coordinates) = mapHelper.updatePickupMarker(coordinates)

    /** Moves the taxi's marker to where it now stands. */
    fun displayVehicleMarker(coordinates: Coordinates) = CoordinatesUpdater(this)(PaymentCardAuthenticationPage.LocationUpdate(coordinates))

    /** Frames the pickup and the taxi. */
    fun targetOnMap(unit: Unit) = mapHelper.fitCameraToMarkers(true, MapHelper.LONG_ANIMATION_DURATION)
}
