package app.ui.passengercount

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import fr.quarevan.app.R

/**
 * The passenger count sheet (ORD-4): a slider from 1 to the most seats offered; validate hands
 * the count back under SELECT_PASSENGER_COUNT_REQUEST_KEY ([PassengerCountResultHandler]).
 */
class PassengerCountFragment : BottomSheetDialogFragment() {

    private val args: PassengerCountArgs by lazy {
        val arguments = requireArguments()
        val args = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("args", PassengerCountArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable("args")
        }
        requireNotNull(args) { MissingArgsMessageProvider().invoke() as Any }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_passenger_count, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val slider = view.findViewById<Slider>(R.id.passenger_count_slider)
        val count = view.findViewById<TextView>(R.id.passenger_count_value)
        val max = maxOf(args.maxPassengerCount, 1)
        slider.valueFrom = 1f
        // A slider needs a range: with one seat only, it shows 1 of 1..2 and validate keeps 1.
        slider.valueTo = maxOf(max, 2).toFloat()
        slider.stepSize = 1f
        slider.value = args.passengerCount.coerceIn(1, max).toFloat()
        count.text = slider.value.toInt().toString()
        slider.addOnChangeListener { _, value, _ -> count.text = value.toInt().coerceAtMost(max).toString() }
        view.findViewById<MaterialButton>(R.id.passenger_count_validate).setOnClickListener {
            PassengerCountResultHandler(this).invoke(slider.value.toInt().coerceAtMost(max))
        }
    }
}
