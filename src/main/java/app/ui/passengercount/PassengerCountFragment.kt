package app.ui.passengercount

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.compose.content.PassengerCountSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.ComposeViewSetup
import livedata.observeEvent
import theme.AppTheme
import viewmodel.viewModel

/**
 * The passenger count sheet: [PassengerCountSheet] on [DalroRaViewModel], a slider from 1
 * to the most seats offered; validate ([ComposeViewEventSender]) has the view model send the count,
 * handed back under SELECT_PASSENGER_COUNT_REQUEST_KEY ([PassengerCountResultHandler]).
 */
class PassengerCountFragment(
    private val viewModelFactory: DalroRaViewModel.Factory,
) : BottomSheetDialogFragment() {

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

    @JvmField
    val viewModelDelegate: Lazy<DalroRaViewModel> = viewModel { viewModelFactory.create(args) }

    private val viewModel: DalroRaViewModel by viewModelDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                AppTheme {
                    val uiModel = viewModel.uiModel.observeAsState().value ?: return@AppTheme
                    PassengerCountSheet(
                        uiModel,
                        { ComposeViewEventSender(this@PassengerCountFragment, this@apply).invoke() },
                        viewModel::onSelectPassengerCount,
                        Modifier,
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeEvent(viewLifecycleOwner) { PassengerCountResultHandler(this).invoke(it) }
    }
}
