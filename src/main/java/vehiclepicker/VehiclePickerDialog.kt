package vehiclepicker

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import fr.quarevan.app.ui.module.booking.edit.capacity
import fr.quarevan.app.ui.module.booking.edit.showsCapacity
import vehicle.GetVehicle

/**
 * The vehicle picker of the booking edition: the vehicles the booking may change to, the
 * booked one selected, each with its places and its price for the hour of the ride when the offer gives them; a
 * tap hands the vehicle's id back under [REQUEST_KEY].
 */
class VehiclePickerDialog(
    private val getVehicle: GetVehicle,
) : BottomSheetDialogFragment() {

    private val args: VehiclePickerArgs by lazy {
        val arguments = requireArguments()
        val args = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("ARGS", VehiclePickerArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable("ARGS")
        }
        requireNotNull(args) { "VehiclePickerArgs are missing" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as LinearLayout
        viewLifecycleOwner.lifecycleScope.launch {
            // A vehicle the service levels no longer hold is left out.
            args.vehicleIds.forEach { id ->
                val vehicle = getVehicle(GetVehicle.Input(id)).getOrNull()?.vehicle ?: return@forEach
                val price = if (args.isDuringPeakHour) vehicle.peakPrice else vehicle.offPeakPrice
                // As the edition's vehicle cell: the name and the number of places, when known.
                val capacity = vehicle.takeIf { it.showsCapacity() }?.capacity?.toString()
                list.addView(
                    TextView(requireContext()).apply {
                        text = listOfNotNull(vehicle.name.ifBlank { null }, capacity, price?.let { "%.2f €".format(it) }).joinToString(", ")
                        isSelected = id == args.selectedVehicleId
                        setBackgroundColor(if (id == args.selectedVehicleId) 0xFFD6E4FF.toInt() else 0)
                        setPadding(32, 24, 32, 24)
                        setOnClickListener {
                            setFragmentResult(REQUEST_KEY, bundleOf(KEY to id))
                            dismiss()
                        }
                    },
                )
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "VEHICLE_PICKER_REQUEST_KEY"
        const val KEY = "VEHICLE_ID"
    }
}
