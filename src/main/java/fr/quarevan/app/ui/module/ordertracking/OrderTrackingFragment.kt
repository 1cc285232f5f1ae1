package fr.quarevan.app.ui.module.ordertracking

import base.BaseFragment
import location.GeoLocator
import Hj.BackPressHandler
import Nf.ExternalNavigator
import app.colors.ThemeHost
import compose.ComposeViewSetup
import app.fragment.ktx.assistedViewModels
import app.fragment.ktx.getViewLifecycle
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
import jf.OrderTrackingBinding
import kotlinx.coroutines.launch
import ordertracking.ui.FragmentHolder
import ordertracking.ui.MapControllerProvider
import ordertracking.ui.MapViewFactory
import jalvilin.TaxiMapViewModel

class OrderTrackingFragment(
    externalNavigatorFactory: ExternalNavigator.Factory,
    val viewModelFactory: OrderTrackingViewModel.Factory,
    val legacyTaxiMarkerViewModelProvider: Provider<TaxiMapViewModel>,
    val geoLocator: GeoLocator,
    val mapHelperFactory: MapHelper.Factory,
) : BaseFragment<OrderTrackingViewModel>() {

    lateinit var binding: OrderTrackingBinding

    var mapView: MapView? = null

    val externalNavigator by lazy { externalNavigatorFactory.create(this) }

    val taxiMarkerViewModel: TaxiMapViewModel by assistedViewModels { legacyTaxiMarkerViewModelProvider.get() }

    private val viewModel: OrderTrackingViewModel by assistedViewModels { viewModelFactory.create() }

    val mapHelper: MapHelper by lazy { mapHelperFactory.create(this) }

    /**
     * The provider may yield null, and then both lifecycle calls below are skipped.
     */
    val fragmentLifecycleCallbacks: BackPressHandler? by lazy(MapControllerProvider(this))

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is done in onCreate and undone in onDestroy before super. Keep the two calls paired
        // on the same parentFragmentManager.
        fragmentLifecycleCallbacks?.let {
            parentFragmentManager.U(it)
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
                MapContent(savedInstanceState)
            }
        }
        return composeView
    }

    override fun onDestroy() {
        fragmentLifecycleCallbacks?.let {
            parentFragmentManager.h0(it)
        }
        super.onDestroy()
    }

    override fun onLowMemory() {
        // mapView stays null until the map view exists, so this call is skipped before then.
        mapView?.c()
        super.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        val helper = mapHelper
        // Permission is read again on every resume because it may have changed while the fragment
        // was paused. A null googleMap skips it.
        helper.googleMap?.setMyLocationEnabled(helper.locationPermissionHelper.isGranted())
        viewModel.onAction(
            action = OrderTrackingAction.OnMyLocationAction,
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

        getViewLifecycle().launch {
            StartedLifecycleCollector(this@OrderTrackingFragment)
        }

        mapHelper.mapMode = FragmentHolder(this)
    }

    @Composable
    fun MapContent(savedInstanceState: Bundle?) {
        // Keyed on the fragment and the saved state, the factory is kept across recompositions and
        // rebuilt only if either changes.
        val factory = remember(this, savedInstanceState) { MapViewFactory(this, savedInstanceState) }
        AndroidView(factory = factory, modifier = Modifier.fillMaxSize())
    }
}
