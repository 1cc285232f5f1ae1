package meetingpoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.meetingpoint.ui.MeetingPointPicker
import app.model.Cart
import app.model.Destination
import app.model.Poi
import fr.quarevan.app.R
import theme.AppTheme

/**
 * The meeting points of a POI ([MeetingPointNavArgs] under "extra_args"): those open to the ride's
 * schedule. A tap on one gives it back; where the ride needs the flight or train the user comes by,
 * the card opens its number fields first and "Valider" gives it back with them. The choice goes to
 * the parent under MEETING_POINT_CHANGED_REQUEST_KEY, as a [MeetingPointSearchResult] under
 * MEETING_POINT_CHANGED_BUNDLE_KEY.
 */
class MeetingPointPickerDialog : DialogFragment() {

    private val navArgs by lazy { requireArguments().getSerializable("extra_args") as MeetingPointNavArgs }

    private var meetingPoints by mutableStateOf(emptyList<MeetingPointSearchResult.Found>())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val poi = navArgs.address.poi
        val isImmediate = navArgs.schedule is Cart.Schedule.Immediate
        val details = when (poi.type) {
            Poi.PoiType.AIRPORT -> MeetingPointSearchResult.TransportDetails(R.string.meeting_point_flight_number, 8, 8)
            else -> MeetingPointSearchResult.TransportDetails(R.string.meeting_point_train_number, 6, 6)
        }
        meetingPoints = poi.meetingPoints
            .filter { if (isImmediate) it.isAvailableForImmediateOrder else it.isAvailableForLaterOrder }
            .map { meetingPoint ->
                val needsTransport = if (isImmediate) meetingPoint.isTransportInformationNeededToOrderNow
                else meetingPoint.isTransportInformationNeededToOrderLater
                MeetingPointSearchResult.Found(
                    meetingPoint.id, meetingPoint.label ?: meetingPoint.pickupPoint, details.takeIf { needsTransport },
                    transportNumber = navArgs.address.transportInformation?.number?.takeIf { navArgs.address.meetingPoint?.id == meetingPoint.id },
                )
            }
        return ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.padding(AppTheme.dimensions.medium), verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small)) {
                    Text(stringResource(R.string.departure_meeting_point_hint), style = AppTheme.typography.body)
                    meetingPoints.forEach { model ->
                        MeetingPointPicker(model, { onAction(MeetingPointSearchAction.MeetingPointSelected(it)) }, { number, secondary -> onTransportUpdated(model, number, secondary) }, Modifier.fillMaxWidth())
                    }
                    val selected = meetingPoints.firstOrNull { it.isDetailed() }
                    if (selected != null) {
                        Button(onClick = { give(selected) }, enabled = !selected.transportNumber.isNullOrBlank()) {
                            Text(stringResource(R.string.meeting_point_validate))
                        }
                    }
                }
            }
        }
    }

    /** The picker handles its own actions. */
    fun baseViewModel() = this

    fun onAction(action: MeetingPointSearchAction) {
        when (action) {
            is MeetingPointSearchAction.MeetingPointSelected -> onPicked(action.result)
        }
    }

    /** A meeting point with number fields opens them; any other is given back at once. */
    private fun onPicked(model: MeetingPointSearchResult) {
        val found = model as MeetingPointSearchResult.Found
        if (found.details == null) give(found)
        else meetingPoints = meetingPoints.map { it.copy(isSelected = it.id == found.id) }
    }

    private fun onTransportUpdated(model: MeetingPointSearchResult.Found, number: String, secondary: String) {
        meetingPoints = meetingPoints.map { if (it.id == model.id) it.copy(transportNumber = number, secondaryTransportNumber = secondary) else it }
    }

    /** Gives [found] back, with the flight or train typed in its fields when it has them. */
    private fun give(found: MeetingPointSearchResult.Found) {
        val number = found.transportNumber
        val result = if (found.details != null && !number.isNullOrBlank()) {
            val origin = found.secondaryTransportNumber?.takeIf { it.isNotBlank() }
            MeetingPointSearchResult.Transport(
                found.id, found.name,
                if (navArgs.address.poi.type == Poi.PoiType.AIRPORT) Destination.OnPoi.TransportInformation.Flight(number, origin)
                else Destination.OnPoi.TransportInformation.Train(number, origin),
            )
        } else {
            found
        }
        setFragmentResult("MEETING_POINT_CHANGED_REQUEST_KEY", bundleOf("MEETING_POINT_CHANGED_BUNDLE_KEY" to result))
        dismiss()
    }
}
