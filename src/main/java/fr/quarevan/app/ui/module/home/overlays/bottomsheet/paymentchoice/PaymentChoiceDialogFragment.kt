package fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fr.quarevan.app.R
import livedata.observeEvent

/**
 * The payment choice sheet: one row per means of payment, the current one marked; a tap
 * hands it back under [PaymentChoiceSheet.REQUEST_KEY] and closes the sheet.
 */
class PaymentChoiceDialogFragment(
    val viewModelFactory: PaymentChoiceFragment.Factory,
) : BottomSheetDialogFragment() {

    private val args: PaymentChoiceArgs by lazy {
        val arguments = requireArguments()
        val args = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("args", PaymentChoiceArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable("args")
        }
        requireNotNull(args) { "Missing PaymentChoiceArgs" }
    }

    private val viewModel: PaymentChoiceFragment by lazy {
        ViewModelProvider(this, viewModelFactory { initializer { viewModelFactory.create(args) } })[PaymentChoiceFragment::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as LinearLayout
        viewModel.state.observe(viewLifecycleOwner) { state ->
            list.removeAllViews()
            list.addView(TextView(requireContext()).apply { setText(R.string.payment_choice_title) })
            (state.notice as? PaymentChoiceFragment.UiState.Notice.Error)?.let { notice ->
                list.addView(TextView(requireContext()).apply { text = notice.message })
            }
            state.choices.forEach { choice ->
                list.addView(
                    TextView(requireContext()).apply {
                        text = choice.label
                        isSelected = choice.isSelected
                        // The current means on a light blue ground, the others on none.
                        setBackgroundColor(if (choice.isSelected) 0xFFD6E4FF.toInt() else 0)
                        setPadding(0, 24, 0, 24)
                        setOnClickListener { viewModel.onChoice(choice) }
                    },
                )
            }
        }
        viewModel.chosen.observeEvent(viewLifecycleOwner) { result ->
            setFragmentResult(PaymentChoiceSheet.REQUEST_KEY, bundleOf(PaymentChoiceSheet.KEY to result))
            dismiss()
        }
    }
}
