/*
 * Hosts the home map, drawing markers, pointers, the route and labels from the state that an
 * orchestrator shares with the parent HomeFragment. Once Play services report success,
 * onViewCreated starts a single init job that waits for the map in setupMap and then registers the
 * observers. These observers forward the view model's events to the orchestrator, the map or
 * dialogs. Each markers state the orchestrator publishes is redrawn by renderMarkers through the
 * MarkersController, whose state holds what is on the map. onResume, onStop and onDestroyView also
 * work on that state, restarting, stopping and clearing it. Dialog answers come back through child
 * fragment result listeners registered in onCreate.
 */
package fr.quarevan.app.ui.module.home.map

import address.AddressAction
import app.injection2.AddressViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.unit.IntOffset
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import backpress.BackPressHandler
import base.BaseFragment
import app.ui.context.resolveThemeColor as resolveColorAttr
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import databinding.FragmentHomeMapBinding
import theme.AppTheme
import extensions.fragmentScope
import extensions.launchOnViewLifecycle as launchOnView
import extensions.parentFragmentViewModels
import extensions.parentViewModels
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.map.MapMarker.Pointer.LabelPosition
import meetingpoint.MeetingPointNavArgs as MeetingPointPickerArgs
import meetingpoint.MeetingPointPickerDialog
import meetingpoint.MeetingPointSearchResult
import androidx.core.os.bundleOf
import fr.quarevan.app.ui.module.streetnumber.StreetNumberUiModel
import mapper.toLatLng
import location.GeoLocator
import googlemap.G7GoogleMap
import homestate.HomeMapState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.observeEvent
import loading.LoadingDialogHelper
import app.log.Logger
import app.map2.awaitMap
import app.map.applyMapStyle
import app.provider2.EmptyNavigationResult
import waitingoption.WaitingOptionResultViewModel
import streetnumber.StreetNumberResult
import app.ui.animation2.MapMarkerHelper
import app.ui.animation2.MarkersController
import orchestrator.HomeStateOrchestratorViewModel
import orchestrator.HomeStateOrchestratorViewModelProvider
import orchestrator.awaitReady
import permission.PermissionHelper
import playservices.PlayServicesHelper
import pointerindicator.MapPointerIndicator
import pointerindicator.MapPointerIndicatorAction
import pointerindicator.MapPointerIndicatorViewModel
import pointerindicator.MapPointerIndicatorViewModelProvider
import app.map3.RouteAnimator as RouteAnimation
import search.SearchAddressResultViewModel
import searchaddress.SearchAddressResultViewModelProvider
import app.ui.dialog.StreetNumberDialogFactory
import logging.logTag
import app.home.HomeFunctionReference
import dropoff.DropOffInfoArgs
import viewbinding.viewBinding

/**
 * Dependencies arrive through the constructor, so the fragment can only be recreated through a
 * FragmentFactory that supplies them, and it installs the injected factory on its own child
 * manager in turn.
 */
class HomeMapFragment(
  viewModelFactory: HomeMapViewModel.HomeMapViewModelFactory,
  homeStateOrchestratorViewModelProvider: HomeStateOrchestratorViewModelProvider,
  private val logger: Logger,
  addressViewModelFactory: AddressViewModel.AddressViewModelFactoryArgs,
  mapPointerIndicatorViewModelProvider: MapPointerIndicatorViewModelProvider,
  private val fragmentFactory: FragmentFactory,
  private val playServicesHelper: PlayServicesHelper,
  internal val permissionHelper: PermissionHelper,
  private val geoLocator: GeoLocator,
  internal val g7GoogleMap: G7GoogleMap,
  private val streetNumberDialogFactory: StreetNumberDialogFactory,
) : BaseFragment<HomeMapViewModel>() {

  /**
   * Assigned in onViewCreated and bound to the view's lifecycle. showLoading reads it, so a
   * loading event before onViewCreated would hit an uninitialized lateinit.
   */
  internal lateinit var lifecycleHelper: LoadingDialogHelper

  /** What the drop-off dialog's answer goes to (app/home/HomeFunctionReference). */
  val presenter get() = viewModel

  private var collectJob: Job? = null
  /**
   * Cancelled before each relaunch in onViewCreated, so a recreated view never leaves an earlier
   * setup and observer registration still running.
   */
  private var initJob: Job? = null

  /**
   * Scoped to HomeFragment and created on first access. The view model and address view model
   * factories both receive this instance, so all three share one orchestrator.
   */
  internal val homeStateOrchestrator: HomeStateOrchestratorViewModel by
    parentFragmentViewModels<HomeFragment, HomeStateOrchestratorViewModel> {
      homeStateOrchestratorViewModelProvider.get()
    }
  private val waitingOptionResultViewModel: WaitingOptionResultViewModel by
    parentFragmentViewModels<HomeFragment, WaitingOptionResultViewModel> { WaitingOptionResultViewModel() }
  /**
   * Reading this delegate first forces the orchestrator and the waiting-option view model, which
   * come from the same HomeFragment scope.
   */
  override val viewModel: HomeMapViewModel by
    parentFragmentViewModels<HomeFragment, HomeMapViewModel> {
      viewModelFactory.create(homeStateOrchestrator, EmptyNavigationResult(), waitingOptionResultViewModel)
    }
  internal val addressViewModel: AddressViewModel by
    parentViewModels { addressViewModelFactory.create(homeStateOrchestrator) }
  private val searchAddressResultViewModel: SearchAddressResultViewModel by
    parentViewModels { SearchAddressResultViewModelProvider.Default.get() }
  val mapPointerIndicatorViewModel: MapPointerIndicatorViewModel by
    parentViewModels { mapPointerIndicatorViewModelProvider.get() }
  /**
   * Gets the map and its click and camera flows in setupMap, and passes marker clicks on to
   * viewModel.onMarkerClick.
   */
  private val markers = MapMarkerHelper()
  /**
   * Lazy because requireContext fails before attach. Its state (displayed markers, pointers, trip
   * markers, route) is shared by renderMarkers, onResume, onStop and onDestroyView.
   */
  private val markersController by lazy { MarkersController(requireContext(), logger) }

  internal val binding by viewBinding(FragmentHomeMapBinding::bind)
  /**
   * Registered on the parent manager in onCreate and unregistered in onDestroy. Its callback
   * resets the map with MapClickAction.DEFAULT.
   */
  private val backPressHandler =
    BackPressHandler(this) { viewModel.onAction(MapClickAction.DEFAULT) }

  /**
   * Suspends until the map view yields its map, then styles it and starts event collection. Marker
   * helpers are wired only after the orchestrator reports ready. Everything onViewCreated
   * registers after this call waits for it to return.
   */
  private suspend fun setupMap() {
    val googleMap = binding.map.awaitMap()
    googleMap.applyMapStyle(requireContext())

    val mapScope = fragmentScope()
    // invokeOnCompletion runs on normal end, failure or cancellation alike, so the map is released
    // from g7GoogleMap whenever the collection stops.
    mapScope
      .launch { g7GoogleMap.collectEvents(googleMap) }
      .invokeOnCompletion { g7GoogleMap.release(googleMap) }

    updateMyLocationEnabled()
    homeStateOrchestrator.awaitReady()

    val helperScope = fragmentScope()
    markers.g7GoogleMap = g7GoogleMap
    helperScope.launch { markers.collectMarkerClicks(g7GoogleMap) }
    helperScope.launch { markers.collectCameraMoves(g7GoogleMap) }
    markers.onMarkerClick = { viewModel.onMarkerClick(it) }
  }

  /** The view model's markers, with the pick-up under the pointer, go to the map through the orchestrator. */
  fun renderMarkers(state: app.home.MapState.DefaultState) {
    val pickUp = viewModel.homeMapState.cart?.pickUpAddress
    homeStateOrchestrator.markersState.value =
      HomeMapState.Markers(state.markers, if (pickUp != null) address.AddressState.Resolved(pickUp) else address.AddressState.Idle)
  }

  /**
   * Runs for every markers state the orchestrator publishes. Plain markers are redrawn only when
   * their set changes, while pointers, trip markers and the route are rebuilt on every call before
   * the labels are set.
   */
  suspend fun renderMarkers(state: HomeMapState.Markers) {
    logger.debugTagged(logTag, "Markers: ${state.markers}")
    val googleMap = binding.map.awaitMap()

    val controller = markersController
    val controllerState = controller.state
    val controllerLogger = controller.logger
    val newMarkers = state.markers.markers
    // For example, with {A, B} shown and {A, B} arriving, nothing is redrawn and A and B keep
    // their objects. With {A, C} arriving, all are removed and re-added, A keeps its old
    // visibility and C starts with the default.
    if (controllerState.markers.keys.toSet() != newMarkers) {
      val displayed = controllerState.markers
      // toMap copies the entries, so the snapshot still holds the old markers after displayed is
      // cleared just below.
      val previous = displayed.toMap()
      displayed.values.forEach { it.remove() }
      displayed.clear()
      for (marker in newMarkers) {
        val added = controller.addMarker(googleMap, controller.markerFactory, marker)
        // A failed add is only logged, and that marker is left out of displayed.
        if (added == null) {
          controllerLogger.error("Unable to add marker for : $marker")
        } else {
          displayed[marker] = added
          // Keeps the visibility the marker had before being redrawn.
          val old = previous[marker]
          if (old != null) {
            added.isVisible = old.isVisible
          }
        }
      }
    }

    val mapMarkers = state.markers
    val pointers = mapMarkers.pointers
    // Unlike markers, pointers are removed and re-added on every render, each with a vertical
    // anchor of 0.5f.
    controllerState.pointers.forEach { it.remove() }
    controllerState.pointers.clear()
    for (pointer in pointers) {
      val added = controller.addMarker(googleMap, controller.markerFactory, pointer, anchorY = 0.5f)
      if (added == null) {
        controllerLogger.error("Unable to add marker for : $pointer")
      } else {
        controllerState.pointers.add(added)
      }
    }

    val routeColor =
      requireContext().resolveColorAttr(2130968920, resources.getColor(2131099692, null))
    val trip = mapMarkers.trip
    // Only the trip part waits for the orchestrator. Markers and pointers above are already drawn
    // by this point.
    homeStateOrchestrator.awaitReady()

    // Always cleared, so a state without a trip removes the previous route. A trip without a
    // drop-off draws only the pick-up marker and no route.
    controllerState.clearRoute()
    if (trip != null) {
      controllerState.pickUpMarker =
        controller.addMarker(googleMap, controller.markerFactory, trip.pickUp, anchorY = 0.5f)
      val dropOff = trip.dropOff
      if (dropOff != null) {
        controllerState.dropOffMarker =
          controller.addMarker(googleMap, controller.markerFactory, dropOff, anchorY = 0.5f)
        // Kept in the controller state so that onStop can remove its polyline and cancel its
        // animator, and onResume can start it again.
        val route =
          RouteAnimation(
            googleMap,
            trip.pickUp.position.toLatLng(),
            dropOff.position.toLatLng(),
            routeColor,
          )
        controllerState.route = route
        route.start()
      }
    }

    // With a trip, the labels are shown without animation. Without one, the padding is reset, the
    // label job is cancelled, both labels return to zero translation and the drop-off label is
    // hidden.
    if (trip != null) {
      updateLabels(trip, false)
      addressViewModel.onAction(AddressAction.Update(state.addressState))
    } else {
      logger.debugTagged(logTag, "remove marker paddings")
      homeStateOrchestrator.updateMapPadding()
      val pickUpLabel = binding.pointerIndicator
      val dropOffLabel = binding.dropOffLabel
      val labelController = markersController
      labelController.labelJob?.cancel()
      labelController.labelJob = null
      pickUpLabel.translationX = 0f
      pickUpLabel.translationY = 0f
      dropOffLabel.translationX = 0f
      dropOffLabel.translationY = 0f
      binding.dropOffLabel.isVisible = false
    }
  }

  @SuppressLint("MissingPermission")
  fun updateMyLocationEnabled() {
    val step = homeStateOrchestrator.state.value?.step
    launchOnView {
      val googleMap = binding.map.awaitMap()
      googleMap.isMyLocationEnabled =
        permissionHelper.isGranted() && step?.showMyLocation != false
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Must come before super.onCreate, which restores child fragments, and those need this factory
    // to be built with their constructor arguments.
    childFragmentManager.fragmentFactory = fragmentFactory
    super.onCreate(savedInstanceState)
    // Registered with recursive = false, so only fragments directly in the parent manager are
    // reported.
    parentFragmentManager.registerFragmentLifecycleCallbacks(backPressHandler, false)
    // The street-number dialog's answer goes to the view model.
    childFragmentManager.setFragmentResultListener(StreetNumberDialogFactory.REQUEST_KEY, this) { _, result ->
      val streetNumberResult = result.getSerializable(StreetNumberDialogFactory.RESULT) as StreetNumberResult
      viewModel.handleAction(HomeMapAction.StreetNumberResultReceived(streetNumberResult))
    }
    // area: addresses, the meeting point chosen in the picker: that of a POI pick-up waiting
    // for one, else a new one for the cart's pick-up.
    childFragmentManager.setFragmentResultListener("MEETING_POINT_CHANGED_REQUEST_KEY", this) { _, result ->
      val meetingPoint = result.getParcelable<MeetingPointSearchResult>("MEETING_POINT_CHANGED_BUNDLE_KEY") ?: return@setFragmentResultListener
      // Only Transport results carry information; for any other kind it is null.
      val uiModel = MeetingPointUiModel(meetingPoint.id, (meetingPoint as? MeetingPointSearchResult.Transport)?.information)
      viewModel.handleAction(
        if (viewModel.homeMapState.pendingPickUpAddressUpdateWaitingForMeetingPoint != null) HomeMapAction.PendingMeetingPointSelected(uiModel)
        else HomeMapAction.MeetingPointSelected(uiModel)
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(2131558596, container, false)
  }

  override fun onDestroy() {
    // Undoes the registration from onCreate.
    parentFragmentManager.unregisterFragmentLifecycleCallbacks(backPressHandler)
    super.onDestroy()
  }

  override fun onDestroyView() {
    // The controller outlives the view. Without emptying its state, the next view's first render
    // would find the same marker set, skip the redraw and leave the new map bare.
    val state = markersController.state
    val displayed = state.markers
    displayed.values.forEach { it.remove() }
    displayed.clear()
    state.pointers.forEach { it.remove() }
    state.pointers.clear()
    state.clearRoute()
    super.onDestroyView()
  }

  override fun onLowMemory() {
    binding.map.onLowMemory()
    super.onLowMemory()
  }

  /**
   * On success, the route that onStop cancelled is restarted and the map goes back to its default
   * click state. Otherwise a resolution dialog appears only for errors the user can resolve, and
   * getErrorDialog may return null.
   */
  override fun onResume() {
    super.onResume()
    val activity = requireActivity()
    val availability = GoogleApiAvailability.getInstance()
    val status = availability.isGooglePlayServicesAvailable(activity)
    if (status == ConnectionResult.SUCCESS) {
      markersController.state.route?.start()
      viewModel.onAction(MapClickAction.DEFAULT)
      return
    }
    if (availability.isUserResolvableError(status)) {
      availability.getErrorDialog(activity, status, 9000)?.show()
    }
  }

  override fun onStart() {
    super.onStart()
    updateMyLocationEnabled()
  }

  override fun onStop() {
    val activity = requireActivity()
    if (
      GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) ==
        ConnectionResult.SUCCESS
    ) {
      val route = markersController.state.route
      if (route != null) {
        // Listeners are removed first, so cancel() reaches none of them.
        route.polyline?.remove()
        val animation = route.animator
        animation.removeAllListeners()
        animation.cancel()
      }
    }
    super.onStop()
  }

  /**
   * Address, search and ETA wiring happens whatever the Play services status is. The map, markers
   * and view-model observers are wired only on success.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    lifecycleHelper = LoadingDialogHelper(requireContext(), viewLifecycleOwner.lifecycle)
    // area: addresses: the address search leaves its pick in home's back stack entry.
    observeAddressSelection(this) { viewModel.handleAction(it) }
    // area: home, an address picked elsewhere (a deep link's).
    searchAddressResultViewModel.pickupEffect.events.observeEvent(viewLifecycleOwner) { viewModel.handleAction(HomeMapAction.PickUpAddressSelected(it)) }
    searchAddressResultViewModel.destinationEffect.events.observeEvent(viewLifecycleOwner) { viewModel.handleAction(HomeMapAction.DropOffAddressSelected(it)) }
    // The drop-off label asks for the arrival time; with one, app/home/HomeFunctionReference opens the drop-off dialog.
    binding.dropOffLabel.setOnClickListener { viewModel.handleAction(HomeMapAction.ArrivalTimeClicked) }
    viewModel.etaEvents.observeEvent(viewLifecycleOwner) { HomeFunctionReference(1, this).invoke(DropOffInfoArgs(it.time)) }
    val activity = requireActivity()
    if (
      GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) ==
        ConnectionResult.SUCCESS
    ) {
      binding.pointerIndicator.setContent {
        AppTheme { MapPointerIndicator(mapPointerIndicatorViewModel) }
      }
      // Each markers state the orchestrator publishes is redrawn on the map by the suspend
      // renderMarkers.
      fragmentScope().launch {
        homeStateOrchestrator.markersState.collect { renderMarkers(it) }
      }
      fragmentScope().launch { homemap2.observeUiState(this@HomeMapFragment) }
      viewLifecycleOwner.lifecycleScope.launch {
        g7GoogleMap.cameraIdle.collect { viewModel.onCameraIdle(it) }
      }
      initJob?.cancel()
      initJob =
        fragmentScope().launch {
          // All observers below are registered only after the map is ready and the orchestrator
          // has reported ready inside setupMap.
          setupMap()
          homeStateOrchestrator.mapPadding.observe(viewLifecycleOwner) { padding ->
            g7GoogleMap.updatePadding(padding)
          }
          addressViewModel.addressState.observe(viewLifecycleOwner) { addressState ->
            viewModel.onAddressState(addressState)
          }
          val viewModel = viewModel
          viewModel.showMeetingPointsEvent.observeEvent(viewLifecycleOwner, ::showMeetingPoints)
          viewModel.moveCameraEvent.observeEvent(viewLifecycleOwner) { cameraUpdate ->
            g7GoogleMap.moveCamera(cameraUpdate)
          }
          viewModel.isLoading.observe(viewLifecycleOwner, ::showLoading)
          viewModel.navigationEvent.observeEvent(viewLifecycleOwner) { destination ->
            homeStateOrchestrator.navigate(destination)
          }
          viewModel.errorEvent.observeEvent(viewLifecycleOwner) { error ->
            homeStateOrchestrator.showError(error)
          }
          viewModel.messageEvent.observeEvent(viewLifecycleOwner) { message ->
            homeStateOrchestrator.showMessage(message)
          }
          viewModel.cancelDalriTroEvent.observeEvent(viewLifecycleOwner, ::cancelDalriTro)
          viewModel.updateOrderAddressErrorEvent.observeEvent(
            viewLifecycleOwner,
            ::showUpdateOrderAddressError,
          )
          viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addressUpdates.collect { addressViewModel.onAction(it) }
          }
          viewModel.dialogEvent.observeEvent(viewLifecycleOwner) { dialog ->
            homeStateOrchestrator.showDialog(dialog)
          }
          viewModel.pointersClickable.observe(
            viewLifecycleOwner,
            ::managerPointersClickableProperties,
          )
          viewModel.selectStreetNumberEvent.observeEvent(
            viewLifecycleOwner,
            ::handleSelectStreetNumber,
          )
          homeStateOrchestrator.recenterEvent.observeEvent(viewLifecycleOwner) {
            g7GoogleMap.recenter()
          }
          homeStateOrchestrator.state.observe(viewLifecycleOwner) { homemap.EventHandler(this@HomeMapFragment, 1).invoke(it) }
        }
    } else {
      // With no usable Play services the map view stays hidden and nothing is drawn, and onResume
      // offers the resolution dialog.
      view.isVisible = false
    }
  }

  /**
   * The picker is shown on the child manager, where onCreate listens for
   * MEETING_POINT_CHANGED_REQUEST_KEY.
   */
  private fun showMeetingPoints(args: MeetingPointPickerArgs) {
    homeStateOrchestrator.showMeetingPoints(args)
    // area: addresses, the meeting-point picker
    MeetingPointPickerDialog().apply { arguments = bundleOf("extra_args" to args) }.show(childFragmentManager, "pick-meeting-point")
  }

  private fun showLoading(isLoading: Boolean) {
    if (isLoading) lifecycleHelper.onStartLoading() else lifecycleHelper.onFinishLoading()
  }

  private fun cancelDalriTro(orderId: String) {
    homeStateOrchestrator.cancelDalriTro(orderId)
  }

  private fun showUpdateOrderAddressError(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
  }

  /**
   * The pick-up pointer and the drop-off label both follow the same flag.
   */
  private fun managerPointersClickableProperties(clickable: Boolean) {
    binding.pointerIndicator.isClickable = clickable
    binding.dropOffLabel.isClickable = clickable
  }

  private fun handleSelectStreetNumber(streetNumber: StreetNumberUiModel) {
    // Shown on the child manager, where onCreate listens for
    // StreetNumberDialogFactory.REQUEST_KEY.
    streetNumberDialogFactory.create(streetNumber).show(childFragmentManager, null)
  }

  /** Horizontal offset of a label of the given [width] placed at [position] around its pointer. */
  fun labelOffsetX(position: LabelPosition, width: Int): Int {
    // For example, with a 20 px anchor dimension and width 100, this gives anchorOffsetX = 10.
    // LEFT then gives -110, TOP gives -50 and RIGHT gives 10. An odd width of 101 gives -50 for
    // TOP through integer division.
    val anchorOffsetX = requireContext().resources.getDimensionPixelOffset(2131166094) / 2
    return when (position) {
      LabelPosition.LEFT,
      LabelPosition.TOP_LEFT,
      LabelPosition.BOTTOM_LEFT -> -(width + anchorOffsetX)
      LabelPosition.TOP,
      LabelPosition.BOTTOM -> -width / 2
      LabelPosition.TOP_RIGHT,
      LabelPosition.RIGHT,
      LabelPosition.BOTTOM_RIGHT -> anchorOffsetX
    }
  }

  /** Vertical offset of a label of the given [height] placed at [position] around its pointer. */
  fun labelOffsetY(position: LabelPosition, height: Int): Int {
    val resources = requireContext().resources
    // For example, with thickness 8, a 20 px anchor dimension and height 40, this gives
    // anchorOffsetY = 10 and halfHeight = 20. LEFT then gives -4, TOP gives -(10 + 8 + 20) = -38
    // and BOTTOM gives 30.
    val thickness = resources.getDimensionPixelOffset(2131165345)
    val anchorOffsetY = resources.getDimensionPixelOffset(2131166094) / 2
    val halfHeight = height / 2
    return when (position) {
      LabelPosition.LEFT,
      LabelPosition.RIGHT -> -thickness / 2
      LabelPosition.TOP_LEFT,
      LabelPosition.TOP,
      LabelPosition.TOP_RIGHT -> -(anchorOffsetY + thickness + halfHeight)
      LabelPosition.BOTTOM_RIGHT,
      LabelPosition.BOTTOM,
      LabelPosition.BOTTOM_LEFT -> halfHeight + anchorOffsetY
    }
  }

  /**
   * Sets the drop-off label's text and visibility and the pick-up pointer's content. It then
   * raises the map's top padding and hands the pointer view model a way to place its label.
   */
  fun updateLabels(trip: MapMarkers.Trip, animate: Boolean) {
    val dropOff = trip.dropOff
    binding.dropOffLabel.isVisible = dropOff != null
    binding.dropOffText.text = dropOff?.title
    binding.dropOffLabel.contentDescription = dropOff?.contentDescription
    // The description view is updated only for Described drop-offs; otherwise it is hidden.
    if (dropOff is MapMarker.Pointer.Described) {
      val descriptionView = binding.dropOffLabelDescription
      val description = dropOff.description
      descriptionView.isVisible = !description.isNullOrBlank()
      descriptionView.text = description
    } else {
      binding.dropOffLabelDescription.isVisible = false
    }

    // When animating, the pointer gets no texts. Otherwise it shows the pick-up title, with a
    // subtitle only for Subtitled pick-ups.
    if (animate) {
      mapPointerIndicatorViewModel.onAction(MapPointerIndicatorAction.Animating)
    } else {
      val source = trip.pickUp
      val subtitle = (source as? MapMarker.Pointer.Subtitled)?.subtitle
      mapPointerIndicatorViewModel.onAction(
        MapPointerIndicatorAction.Show(source.title, subtitle, source.contentDescription)
      )
    }

    // Uses the same dimension as the thickness in labelOffsetY.
    val labelPadding = resources.getDimensionPixelOffset(2131165345)
    homeStateOrchestrator.updateMapPadding(top = labelPadding)
    // The pointer view model calls this with the measured label size. The offset always follows
    // the pick-up's label position, traced through labelOffsetX and labelOffsetY.
    mapPointerIndicatorViewModel.onAction(
      MapPointerIndicatorAction.OnLabelsUpdate { width, height ->
        IntOffset(
          labelOffsetX(trip.pickUp.labelPosition, width),
          labelOffsetY(trip.pickUp.labelPosition, height),
        )
      }
    )
  }
}
