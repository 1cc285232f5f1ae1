package dropoff

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.colors.ThemeHost.ThemedContainer
import app.data.bundle.getParcelableOrThrow
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import composeview.setup as configure
import injection.inject
import javax.inject.Inject
import livedata.observeEvent
import viewmodel.viewModel as viewModelsFrom

/**
 * The drop-off arrival-time dialog, opened with [DropOffInfoArgs] under "extra_args". Its first
 * tap tells the opener, under "DROP_OFF_CHANGED_BUNDLE_KEY", that the drop-off is to be changed;
 * either tap closes it.
 */
@Suppress("UNCHECKED_CAST")
class DropOffInfoFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: SettingsItem.Factory

    val viewModel: SettingsItem by viewModelsFrom { viewModelFactory.create(args) }

    private val args by lazy {
        requireArguments().getParcelableOrThrow("extra_args", NoArgsMessage() as () -> Any) as DropOffInfoArgs
    }

    override fun onAttach(context: Context) {
        inject()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            configure()
            setContent {
                ThemedContainer {
                    DropOffContent.Content(
                        viewModel.state,
                        OpenFirstAction(this@DropOffInfoFragment) as () -> Unit,
                        OpenSecondAction(this@DropOffInfoFragment) as () -> Unit,
                        Modifier,
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.action.observeEvent(viewLifecycleOwner) { action ->
            if (action == PaymentCardAuthenticationPage.OpenFirst) {
                setFragmentResult("DROP_OFF_CHANGED_BUNDLE_KEY", bundleOf())
            }
            dismiss()
        }
    }
}
