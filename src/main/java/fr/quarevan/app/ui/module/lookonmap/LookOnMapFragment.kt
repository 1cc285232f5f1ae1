package fr.quarevan.app.ui.module.lookonmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.di.providers2.PoiByIdUseCase
import app.map.applyMapStyle
import app.map2.awaitMap
import app.model.Cart
import app.model.Destination
import base.BaseFragment
import base.NAVIGATION_RESULT_KEY
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import databinding.FragmentLookOnMapBinding
import app.error.GenericErrorUiModel
import ei.MapViewProvider
import ei.MarkerClickListener
import ei.MeetingPointPicker
import ei.MeetingPointResultListener
import ei.NavArgsProvider
import ei.PickMeetingPointDialogLauncher
import ei.ViewModelProvider
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.searchaddress.AddressSelectionResult
import kotlinx.coroutines.launch
import livedata.observeEvent
import map.MapEvent
import mapper.toCoordinates
import mapper.toLatLng
import mappoi.ZoomLevel
import meetingpoint.MeetingPointNavArgs
import meetingpoint.MeetingPointPickerDialog
import meetingpoint.MeetingPointSearchRequest
import navigation.NavigationCommand
import timing.OrderTiming
import viewbinding.viewBinding
import viewmodel.viewModel
import kotlin.math.cos
import kotlin.math.pow

/**
 * Look on the map (ADR-6): the address under the map's centre pointer, found by reverse geocoding
 * each time the user moves the map, with the user's saved addresses and the POIs as markers. The
 * validate button hands the place back to home as the pick-up or the drop-off (a POI pick-up
 * first asks for its meeting point).
 */
class LookOnMapFragment(
    val viewModelFactory: LookOnMapViewModel.ViewModelFactory,
    private val poiById: PoiByIdUseCase,
) : BaseFragment<LookOnMapViewModel>() {

    val binding by viewBinding(FragmentLookOnMapBinding::bind)

    val navArgs = lazy { requireNotNull(NavArgsProvider(this)()) }

    override val viewModel: LookOnMapViewModel by viewModel { ViewModelProvider(this@LookOnMapFragment)(this) }

    private var googleMap: GoogleMap? = null
    private var lastState: LookOnMapUiModel? = null
    private val markers = mutableMapOf<LookOnMapUiModel.MapMarkerModel, Marker>()

    /** Passes this screen's start, resume, pause, stop, save and destroy on to its map view. */
    private val mapLifecycle by lazy { mapview.BackPressHandler(this, MapViewProvider(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.registerFragmentLifecycleCallbacks(mapLifecycle, false)
    }

    override fun onDestroy() {
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(mapLifecycle)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_look_on_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.validateButton.setOnClickListener { viewModel.onEvent(LookOnMapEvent.Validate) }
        childFragmentManager.setFragmentResultListener("MEETING_POINT_CHANGED_REQUEST_KEY", viewLifecycleOwner) { key, bundle ->
            MeetingPointResultListener(this)(key, bundle)
        }
        viewModel.uiState.observe(viewLifecycleOwner) { render(it) }
        viewModel.navigationEvents.observeEvent(viewLifecycleOwner) { movePointer(it) }
        viewModel.meetingPointEvents.observeEvent(viewLifecycleOwner) { openMeetingPoint(it) }
        viewModel.alerts.observe(viewLifecycleOwner) { alert ->
            if (alert is GenericErrorUiModel) MeetingPointPicker(this)(alert)
        }
        viewModel.navigation.observeEvent(viewLifecycleOwner) { command ->
            if (command is NavigationCommand) handBack(command)
        }
        viewLifecycleOwner.lifecycleScope.launch { setupMap() }
    }

    override fun onDestroyView() {
        googleMap = null
        markers.clear()
        super.onDestroyView()
    }

    private suspend fun setupMap() {
        val map = binding.map.awaitMap()
        map.applyMapStyle(requireContext())
        googleMap = map
        map.setOnMarkerClickListener(MarkerClickListener(this))
        // Only the user's own moves ask for the address under the pointer: the moves this screen
        // makes to show a result must not start a new lookup.
        var movedByGesture = false
        map.setOnCameraMoveStartedListener { reason ->
            movedByGesture = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
        }
        map.setOnCameraIdleListener {
            if (movedByGesture) {
                movedByGesture = false
                val position = map.cameraPosition
                val target = position.target
                viewModel.onEvent(LookOnMapEvent.MapPointerMoved(target.toCoordinates(), zoomLevel(target.latitude, position.zoom)))
            }
        }
        lastState?.let { render(it) }
        val start = navArgs.value.initialLocation
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(start.toLatLng(), DEFAULT_ZOOM))
    }

    private fun render(state: LookOnMapUiModel) {
        lastState = state
        binding.address.text = state.address
        binding.validateButton.isEnabled = state.isValidationEnabled
        val map = googleMap ?: return
        markers.keys.filter { it !in state.markers }.forEach { markers.remove(it)?.remove() }
        state.markers.filter { it !in markers }.forEach { model ->
            val marker = map.addMarker(
                MarkerOptions().position(model.coordinates.toLatLng()).icon(BitmapDescriptorFactory.fromResource(model.iconRes)),
            )
            if (marker != null) {
                marker.tag = model
                markers[model] = marker
            }
        }
    }

    private fun movePointer(pointer: LookOnMapUiModel.PointerModel) {
        val map = googleMap ?: return
        val target = pointer.coordinates.toLatLng()
        val update = when (val zoom = pointer.zoom) {
            is MapEvent.ZoomTo -> CameraUpdateFactory.newLatLngZoom(target, zoom.zoom)
            else -> CameraUpdateFactory.newLatLng(target)
        }
        if (pointer.animate) map.animateCamera(update) else map.moveCamera(update)
    }

    /** Opens the meeting-point picker for the POI picked as the pick-up. */
    private fun openMeetingPoint(request: MeetingPointSearchRequest) {
        viewLifecycleOwner.lifecycleScope.launch {
            val poi = poiById.execute(PoiByIdUseCase.Request(request.poiId)).getOrNull()?.poi ?: return@launch
            val meetingPoint = poi.meetingPoints.firstOrNull { it.id == request.meetingPointId }
            val schedule = if (request.timing == OrderTiming.LATER) Cart.Schedule.Scheduled(java.time.ZonedDateTime.now()) else Cart.Schedule.Immediate
            val args = MeetingPointNavArgs(request.poiId, schedule, Destination.OnPoi(poi, meetingPoint, null), false, true)
            PickMeetingPointDialogLauncher(this@LookOnMapFragment)(args)
        }
    }

    /** Leaves the place for home, as the address search does, and goes back to home. */
    private fun handBack(command: NavigationCommand) {
        val result = when (command) {
            is NavigationCommand.Pickup -> AddressSelectionResult.PickUp(command.selection)
            is NavigationCommand.DropOff -> AddressSelectionResult.DropOff(command.selection)
        }
        val navController = findNavController()
        navController.getBackStackEntry(R.id.homeFragment).savedStateHandle[NAVIGATION_RESULT_KEY] = result
        navController.popBackStack(R.id.homeFragment, false)
    }

    private companion object {
        const val DEFAULT_ZOOM = 17f

        /** The width in metres the map shows at [zoom] (the inverse of [ZoomLevel.toZoom]). */
        fun zoomLevel(latitude: Double, zoom: Float) =
            ZoomLevel.Meters((156543.03392 * cos(Math.toRadians(latitude)) * 512.0 / 2.0.pow(zoom.toDouble())).toFloat())
    }
}
