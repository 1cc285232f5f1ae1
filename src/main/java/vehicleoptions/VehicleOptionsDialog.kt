package vehicleoptions

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import fr.quarevan.app.R
import livedata.observeEvent
import options.OptionsResult

/**
 * The vehicle option sheet: the ride options of the order's vehicle, one selected; the
 * action button hands the chosen one back under [OptionsResult.REQUEST_KEY].
 */
internal class VehicleOptionsDialog(
    val viewModelFactory: VehicleOptionsViewModel.Factory,
) : BottomSheetDialogFragment() {

    /** Told the chosen option once the sheet is dismissed (app.alrivio.AlriVioResultHandler). */
    var listener: Listener? = null

    fun interface Listener {
        fun onResult(result: VehicleOptionsResult)
    }

    private val args: VehicleOptionsArgs by lazy {
        val arguments = requireArguments()
        val args = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("ARGS", VehicleOptionsArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable("ARGS")
        }
        requireNotNull(args) { VehicleOptionsArgsDefault().invoke() }
    }

    private val viewModel: VehicleOptionsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory { initializer { viewModelFactory.create(args) } })[VehicleOptionsViewModel::class.java]
    }

    fun baseViewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_vehicle_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.vehicle_options_list)
        val action = view.findViewById<MaterialButton>(R.id.vehicle_options_action)
        action.setOnClickListener { viewModel.onAction(VehicleOptionsAction.UserListAction) }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            list.removeAllViews()
            state.options.forEach { option ->
                list.addView(
                    TextView(requireContext()).apply {
                        text = option.description ?: option.id
                        isSelected = option.isSelected
                        isActivated = option.isSelected
                        // The selected option on a light blue ground, the others on none.
                        setBackgroundColor(if (option.isSelected) 0xFFD6E4FF.toInt() else 0)
                        setPadding(0, 24, 0, 24)
                        setCompoundDrawablesWithIntrinsicBounds(option.icon, 0, 0, 0)
                        setOnClickListener { viewModel.onAction(VehicleOptionsAction.EmptyAddressList(option.id)) }
                    },
                )
            }
            action.isVisible = state.actionLabel != null
            action.text = state.actionLabel
        }
        viewModel.events.observeEvent(viewLifecycleOwner) { chosen ->
            setFragmentResult(OptionsResult.REQUEST_KEY, bundleOf(OptionsResult.KEY to OptionsResult(chosen.optionCode)))
            listener?.onResult(OptionsResult(chosen.optionCode))
            dismiss()
        }
    }
}
