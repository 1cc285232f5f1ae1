/*
 * Hosts the order tracking screen in a ComposeView, with the map drawn under the tracking sheet.
 * onCreate starts the view model with a taxi marker view model and registers lifecycle callbacks,
 * which onDestroy removes again. onViewCreated collects view state and events for as long as the
 * view lives. It also runs a collector for the fragment's own lifecycle and hands mapHelper a
 * FragmentHolder. onResume refreshes the my-location layer and sends OnMyLocation. The marker and
 * camera methods hand their work to mapHelper.
 */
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
import androidx.compose.runtime.CompositionLocalProvider
import trackingscreen.LocalOrderTrackingViewModel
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

    /**
     * OrderTrackingStateHandler reads this to reach the map. Reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OrderTrackingBinding

    /**
     * When this is null, onLowMemory forwards nothing to the map.
     */
    var mapView: MapView? = null

    val externalNavigator by lazy { externalNavigatorFactory.create(this) }

    val taxiMarkerViewModel: TaxiMapViewModel by assistedViewModels { legacyTaxiMarkerViewModelProvider.get() }

    /**
     * The view model is built with a SavedStateHandle taken from this fragment.
     */
    override val viewModel: OrderTrackingViewModel by assistedViewModels { viewModelFactory.create(createSavedStateHandle()) }

    /**
     * requireContext throws while the fragment is detached, so first access must come after
     * attach; onResume and onViewCreated satisfy this.
     */
    val mapHelper: MapHelper by lazy { mapHelperFactory.create(requireContext()) }

    /**
     * The initializer is the MapControllerProvider object. A null result means no callbacks are
     * registered or unregistered.
     */
    val fragmentLifecycleCallbacks: BackPressHandler? by lazy(MapControllerProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than on view creation, so it runs once per fragment instance
        // even when the view is recreated.
        viewModel.start(taxiMarkerViewModel)
        fragmentLifecycleCallbacks?.let {
            // With recursive set to false, only fragments managed directly by the parent manager
            // are reported.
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
                CompositionLocalProvider(LocalOrderTrackingViewModel provides viewModel) {
                    // Keyed on composeView, so one composer survives recompositions. It keeps the
                    // savedInstanceState passed when it was first created.
                    remember(composeView) { OrderTrackingComposer(this, composeView, savedInstanceState) }.Content()
                }
            }
        }
        return composeView
    }

    override fun onDestroy() {
        fragmentLifecycleCallbacks?.let {
            parentFragmentManager.unregisterFragmentLifecycleCallbacks(it)
        }
        // Callbacks are removed before super.onDestroy, in the reverse of the order used in
        // onCreate.
        super.onDestroy()
    }

    override fun onLowMemory() {
        mapView?.onLowMemory()
        super.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        val helper = mapHelper
        // The map is only touched once it is ready. Permission is re-read on every resume, so a
        // grant made while the app was away takes effect.
        if (helper.isMapReady()) helper.googleMap.setMyLocationEnabled(helper.permissionHelper.isGranted())
        // This is sent on every resume whether or not the map is ready.
        viewModel.onAction(
            action = TrackingAction.OnMyLocation,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This and the next collector are cancelled when the view is destroyed and restarted with
        // a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectViewState(this@OrderTrackingFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectEvents(this@OrderTrackingFragment)
        }

        // Unlike the two above, this uses the fragment's lifecycleScope, so it outlives a
        // destroyed view until the fragment itself is destroyed.
        lifecycleScope.launch {
            StartedLifecycleCollector(this@OrderTrackingFragment).run()
        }

        mapHelper.mapMode = FragmentHolder(this)
    }

    /** The map under the tracking sheet (OrderTrackingComposer draws the sheet and dialogs over it). */
    @Composable
    fun renderContent(savedInstanceState: Bundle?) {
        MapContent(savedInstanceState)
    }

    @Composable
    fun MapContent(savedInstanceState: Bundle?) {
        // Remembered per fragment and saved state, so recomposition does not build a new factory.
        val factory = remember(this, savedInstanceState) { MapViewFactory(this, savedInstanceState) }
        AndroidView(factory = factory, modifier = Modifier.fillMaxSize())
    }

    /** Marks the pickup point. */
    fun displayPickUpMarker(coordinates: Coordinates) = mapHelper.updatePickupMarker(coordinates)

    /** Moves the taxi's marker to where it now stands. */
    fun displayVehicleMarker(coordinates: Coordinates) = CoordinatesUpdater(this)(PaymentCardAuthenticationPage.LocationUpdate(coordinates))

    /** Frames the pickup and the taxi. */
    fun targetOnMap(unit: Unit) = mapHelper.fitCameraToMarkers(true, MapHelper.LONG_ANIMATION_DURATION)
}
