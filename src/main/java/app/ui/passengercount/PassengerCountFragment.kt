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
import theme.AppTheme
import viewmodel.viewModel

/**
 * The passenger count sheet (ORD-4): [PassengerCountSheet] on [DalroRaViewModel], a slider from 1
 * to the most seats offered; validate hands the count back under
 * SELECT_PASSENGER_COUNT_REQUEST_KEY ([PassengerCountResultHandler]).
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

    private val viewModel: DalroRaViewModel by viewModel { viewModelFactory.create(args) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                AppTheme {
                    val uiModel = viewModel.uiModel.observeAsState().value ?: return@AppTheme
                    PassengerCountSheet(
                        uiModel,
                        { PassengerCountResultHandler(this@PassengerCountFragment).invoke(uiModel.passengerCount) },
                        viewModel::onSelectPassengerCount,
                        Modifier,
                    )
                }
            }
        }
}
