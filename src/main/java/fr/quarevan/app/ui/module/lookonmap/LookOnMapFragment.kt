package fr.quarevan.app.ui.module.lookonmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.di.providers2.PoiByIdUseCase
import app.map2.awaitMap
import app.model.Cart
import app.model.Destination
import base.BaseFragment
import base.NAVIGATION_RESULT_KEY
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.Marker
import databinding.FragmentLookOnMapBinding
import app.error.GenericErrorUiModel
import ei.MapViewProvider
import ei.MeetingPointPicker
import ei.MeetingPointResultListener
import ei.NavArgsProvider
import ei.PickMeetingPointDialogLauncher
import ei.StateRenderer
import ei.setupMapCoroutine
import loading.LoadingDialogHelper
import ei.ViewModelProvider
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.searchaddress.AddressSelectionResult
import kotlinx.coroutines.launch
import livedata.observeEvent
import map.MapEvent
import mapper.toLatLng
import meetingpoint.MeetingPointNavArgs
import meetingpoint.MeetingPointPickerDialog
import meetingpoint.MeetingPointSearchRequest
import navigation.NavigationCommand
import timing.OrderTiming
import viewbinding.viewBinding
import viewmodel.viewModel

/**
 * Look on the map: the address under the map's centre pointer, found by reverse geocoding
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

    /** The markers drawn, by their model (MapModelRenderer keeps them). */
    val markers = mutableMapOf<LookOnMapUiModel.MapMarkerModel, Marker>()

    /** Keeps the map and asks for the address under the pointer when the user has moved it (set up by setupMapCoroutine). */
    val mapCameraListener = MapCameraListener()

    lateinit var loadingDialogHelper: LoadingDialogHelper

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
        loadingDialogHelper = LoadingDialogHelper(requireContext(), viewLifecycleOwner.lifecycle)
        binding.validateButton.setOnClickListener { viewModel.onEvent(LookOnMapEvent.Validate) }
        childFragmentManager.setFragmentResultListener("MEETING_POINT_CHANGED_REQUEST_KEY", viewLifecycleOwner) { key, bundle ->
            MeetingPointResultListener(this)(key, bundle)
        }
        viewModel.uiState.observe(viewLifecycleOwner) { StateRenderer(this)(it) }
        viewModel.navigationEvents.observeEvent(viewLifecycleOwner) { movePointer(it) }
        viewModel.meetingPointEvents.observeEvent(viewLifecycleOwner) { openMeetingPoint(it) }
        viewModel.alerts.observe(viewLifecycleOwner) { alert ->
            if (alert is GenericErrorUiModel) MeetingPointPicker(this)(alert)
        }
        viewModel.navigation.observeEvent(viewLifecycleOwner) { command ->
            if (command is NavigationCommand) handBack(command)
        }
        viewLifecycleOwner.lifecycleScope.launch { setupMapCoroutine(this@LookOnMapFragment) }
        viewLifecycleOwner.lifecycleScope.launch {
            binding.map.awaitMap().moveCamera(CameraUpdateFactory.newLatLngZoom(navArgs.value.initialLocation.toLatLng(), DEFAULT_ZOOM))
        }
    }

    override fun onDestroyView() {
        mapCameraListener.googleMap = null
        markers.clear()
        super.onDestroyView()
    }

    private fun movePointer(pointer: LookOnMapUiModel.PointerModel) {
        val map = mapCameraListener.googleMap ?: return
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
    }
}
